/*
 * Static helpers: a four-byte big-endian read that delegates to Convert, and a lower-case hex dump
 * of bytes.
 */
package cn.alrinix.sms.util;

import cn.alrinix.common.Convert;

/**
 * 数据类型转换类
 */
public class dataTypeConvert
{
    /**
     * 4字节（BigEndian方式）转换为整数
     */
    public static int Bytes4ToInt(byte[] b)
    {
        return Convert.BigEndianBytes2Int(b);
    }

    /**
     * 字节流转换为十六进制字符串
     */
    public static String bytesToHexString(byte[] b)
    {
        StringBuilder builder = new StringBuilder();
        for (byte c : b)
        {
            // Masking gives 0 to 255, so each byte is exactly two digits, e.g. {1, -1} gives
            // "01ff".
            builder.append(String.format("%02x", c & 0xff));
        }
        return builder.toString();
    }
}
