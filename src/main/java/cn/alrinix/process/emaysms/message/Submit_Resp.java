/*
 * Holds the serial number and balance from a middleware reply. byteToObject fills them from Base64
 * text whose decoded form is "serial,balance". objectTobyte writes them back as plain comma-joined
 * GBK bytes in bitContent, without Base64.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.Base64;
import cn.alrinix.process.message.ICharMessage;

import java.io.UnsupportedEncodingException;

/**
 * 批量发送信息接口 &lt;处理中间件应答消息
 *
 */
public class Submit_Resp extends ICharMessage {
    private static String formatString = "SoftwareSerialNo=%s\tBalance=%s\t";
    /**
     * 软件序列号,唯一标识一台机器
     */
    public String SoftwareSerialNo = "";
    /**
     * 余额
     */
    public String Balance = "";

    public void byteToObject(String Content) {
        // The decoded text needs a non-empty field after a comma: "123," splits to one entry, and
        // datas[1] then throws ArrayIndexOutOfBoundsException.
        String[] datas = Base64.base64ToStr(Content)
                .split(",");
        this.SoftwareSerialNo = datas[0];
        this.Balance = datas[1];
    }

    public void objectTobyte() {
        try {
            StringBuffer sbBuffer = new StringBuffer();
            sbBuffer.append(this.SoftwareSerialNo.trim()).append(",");
            sbBuffer.append(this.Balance.trim());
            String message = sbBuffer.toString();
            sbBuffer = null;
            this.bitContent = message.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String toString() {
        return String.format(formatString, SoftwareSerialNo, Balance);
    }
}
