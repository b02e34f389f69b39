package cn.alrinix.process.emaysms.util;

import java.nio.charset.Charset;

/**
 * 短信处理中间件Base64编码辅助类
 *
 */
public class Base64 {

    /**
     * 字节流编码为Base64字符串
     *
     * @param content 要编码的字节流
     * @return Base64字符串
     */
    public static String base64Str(byte[] content) {
        return java.util.Base64.getEncoder().encodeToString(content);
    }

    /**
     * Base64字符串解码为GBK字符串，允许含有换行
     *
     * @param content Base64字符串
     * @return 解码后的字符串
     */
    public static String base64ToStr(String content) {
        // The MIME decoder skips line breaks in the input. The bytes are always read as GBK,
        // whatever charset produced them.
        return new String(java.util.Base64.getMimeDecoder().decode(content), Charset.forName("GBK"));
    }
}
