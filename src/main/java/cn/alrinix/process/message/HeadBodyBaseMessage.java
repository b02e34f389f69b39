/*
 * Carries one split frame as raw head and body bytes. The frame's total length is derived from a
 * configured byte range of the head, and toString prints that length with hex dumps of both
 * arrays.
 */
package cn.alrinix.process.message;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.sms.util.dataTypeConvert;

/**
 * 头部+内容基类
 *
 */
public class HeadBodyBaseMessage {

    /**
     * 头部
     */
    public byte[] Head = null;

    /**
     * 内容
     */
    public byte[] Content = null;

    /**
     * 总共長度
     */
    public int totalLength = 0;

    /**
     * 根據xml配置的開始索引和結束索引，獲取統計索引所在信息中的長度
     *
     */
    public void setTotalLength() {
        int StartIndex = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("StartIndex"));
        int EndIndex = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("EndIndex"));
        byte[] _totalLength = new byte[4];
        // Copies EndIndex-StartIndex bytes to the front of a four-byte array; StartIndex 2 with
        // EndIndex 6 takes Head[2..5]. A shorter span leaves the rest zero, while a longer span or
        // a null Head throws.
        System.arraycopy(this.Head, StartIndex, _totalLength, 0, EndIndex - StartIndex);
        this.totalLength = dataTypeConvert.Bytes4ToInt(_totalLength);
    }

    public String toString() {
        String formatString = "TotalLength=%s\tHead=%sBody=%s";
        return String.format(formatString,
                this.totalLength,
                (this.Head != null ? dataTypeConvert.bytesToHexString(this.Head) : ""),
                (this.Content != null ? dataTypeConvert.bytesToHexString(this.Content) : ""));
    }
}
