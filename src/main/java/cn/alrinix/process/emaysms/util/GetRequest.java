/*
 * Wraps a message body for the middleware. The body's GBK bytes are Base64-encoded with line
 * breaks stripped, prefixed by a pattern giving the head and body lengths, and followed by the
 * head, command, body, sequence id and end command.
 */
package cn.alrinix.process.emaysms.util;

/**
 * 短信处理中间件消息辅助类
 *
 */
public class GetRequest {

    /**
     * 获得短信处理中间件请求信息
     *
     * @param HeadCommand        头部命令
     * @param SendMessage        发送中间件短信信息
     * @param RequestCommand     请求命令
     * @param Seq_ID             消息序号
     * @param EndRequestCommand  结束请求命令
     * @return 组装后的请求信息，出错时为空字符串
     */
    public static String GetRequestMessage(String HeadCommand, String SendMessage,
                                           String RequestCommand, String Seq_ID, String EndRequestCommand) {
        String _SendMessage = "";
        try {
            _SendMessage = Base64.base64Str(SendMessage.getBytes("gbk"));
            _SendMessage = _SendMessage.replace("\r\n", "");
            _SendMessage = _SendMessage.replace("\n", "");
            // Example: head "SYNC" with a 12-character encoding gives a prefix starting "[A-Z]{4}"
            // and ending "{12},", followed by "SYNC-C005-".
            _SendMessage = "[A-Z]{" + HeadCommand.length() + "}\\-C\\d{3}-[A-Z|0-9|a-z|+|/|=]{" + _SendMessage.length() + "}," + HeadCommand + "-" + RequestCommand + "-" + _SendMessage + "," + Seq_ID + "," + EndRequestCommand;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _SendMessage;
    }
}
