/*
 * Converts between int values and four-byte arrays in little- and big-endian order, and between
 * strings and fixed-length byte arrays with gb2312 as the default charset. All methods are static
 * and keep no state.
 */
package cn.alrinix.common;

/**
 * 本地转换工具类
 *
 */
public class Convert {

    /**
     * LittleEndian方式转换
     *
     */
    public static byte[] LittleEndianInt2Bytes(int number) {
        byte[] byteArray = new byte[4];

        // The lowest byte goes first, so 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        byteArray[0] = (byte) (number & 0xff);
        byteArray[1] = (byte) ((number >> 8) & 0xff);
        byteArray[2] = (byte) ((number >> 16) & 0xff);
        byteArray[3] = (byte) ((number >> 24) & 0xff);
        return byteArray;
    }

    /**
     * LittleEndian方式转换
     *
     */
    public static final int LittleEndianBytes2Int(byte[] b) {
        // Only the first four bytes are read. Masking with 0xff stops sign extension, and the top
        // byte needs no mask because shifting by 24 pushes its extended bits out.
        return (b[0] & 0xff) + ((b[1] & 0xff) << 8) + ((b[2] & 0xff) << 16) + (b[3] << 24);
    }

    /**
     * BigEndian方式转换
     *
     */
    public static byte[] BigEndianInt2Bytes(int number) {
        byte[] b = new byte[4];
        // The highest byte goes first, so 0x01020304 becomes {0x01, 0x02, 0x03, 0x04}.
        b[0] = (byte) ((number >> 24) & 0xff);
        b[1] = (byte) ((number >> 16) & 0xff);
        b[2] = (byte) ((number >> 8) & 0xff);
        b[3] = (byte) (number & 0xff);
        return b;
    }

    /**
     * BigEndian方式转换
     *
     */
    public static final int BigEndianBytes2Int(byte[] b) {
        return (b[0] << 24) + ((b[1] & 0xff) << 16) + ((b[2] & 0xff) << 8) + (b[3] & 0xff);
    }

    /**
     * 字符串转换成字节流
     *
     * @param message    要转换的字符串
     * @param byteLength 转换后字节流的长度
     * @param charset    源字符集
     * @return 转换后的字节流结果
     */
    public static final byte[] StringToByte(String message, int byteLength, String charset) {
        byte[] sendcontent = null;
        try {
            sendcontent = new byte[byteLength];
            byte[] _sendcontent = message.getBytes(charset);
            // At most byteLength bytes are copied and the rest stay zero, so "ab" at length 4
            // gives {'a','b',0,0}. Any exception is swallowed: the zeroed array is returned, or
            // null if the array itself could not be made.
            System.arraycopy(_sendcontent, 0, sendcontent, 0, _sendcontent.length >= byteLength ? byteLength : _sendcontent.length);
        } catch (Exception e) {
        }
        return sendcontent;
    }

    /**
     * 普通字符串转换为字节流
     *
     */
    public static final byte[] StringToByte(String message, int byteLength) {
        return StringToByte(message, byteLength, "gb2312");
    }

    /**
     * 转换为字符串
     *
     */
    public static final String ByteToString(byte[] content, int start, int count) {
        byte[] body = new byte[count];
        String contString = "";
        try {
            // If start plus count runs past content, the exception is caught and "" is returned.
            // CR and LF are removed anywhere in the text before the ends are trimmed.
            System.arraycopy(content, start, body, 0, count);
            contString = new String(body, "gb2312");
            contString = contString.replaceAll("\r", "");
            contString = contString.replaceAll("\n", "").trim();
        } catch (Exception e) {
        }
        return contString;
    }
}
