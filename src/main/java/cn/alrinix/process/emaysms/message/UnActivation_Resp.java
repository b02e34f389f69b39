/*
 * Carries the register/unregister reply with the same four fields as the request. It parses a
 * plain comma-separated string and serialises back to GBK bytes in bitContent, with no Base64 or
 * GetRequest wrapping.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

import java.io.UnsupportedEncodingException;

/**
 * 注册/反注册 应答
 */
public class UnActivation_Resp extends ICharMessage {

    /**
     * 软件序列号,唯一标识一台机器
     */
    public String SoftwareSerialNo = "";

    public String ServiceType = "";

    /**
     * 注册码：由序列号和密码生成，用来同软件序列号一起激活软件；
     */
    public String PrivateKey = "";


    /**
     * 密码
     */
    public String SerialPwd = "";

    @Override
    public void byteToObject(String Content) {
        // The -1 limit keeps trailing empty fields. objectTobyte ends with an extra comma, so its
        // output splits into five entries, and only the first four are read.
        String[] datas = Content.split(",", -1);
        this.SoftwareSerialNo = datas[0];
        this.ServiceType = datas[1];
        this.PrivateKey = datas[2];
        this.SerialPwd = datas[3];
    }

    @Override
    public void objectTobyte() {
        try {
            StringBuffer sbBuffer = new StringBuffer();
            sbBuffer.append(this.SoftwareSerialNo.trim()).append(",");
            sbBuffer.append(this.ServiceType.trim()).append(",");
            sbBuffer.append(this.PrivateKey.trim()).append(",");
            sbBuffer.append(this.SerialPwd.trim()).append(",");
            String message = sbBuffer.toString();
            sbBuffer = null;
            // If the GBK charset is unavailable, the exception is only printed and bitContent
            // keeps its previous value.
            this.bitContent = message.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String toString() {
        String formatString = "SoftwareSerialNo=%s\tServiceType=%s\tPrivateKey=%s\tSerialPwd=%s\t";
        return String.format(formatString, SoftwareSerialNo,
                ServiceType, PrivateKey, SerialPwd);
    }

}
