package cn.alrinix.process.message;

/**
 * 处理中间消息
 *
 */
public abstract class ICharMessage {
    /**
     * 数据包序号
     */
    public long Seq_ID = 0;

    /**
     * 消息包
     */
    public byte[] bitContent = null;

    /**
     * 根据String字符创，解析成处理中间件字节码数据流
     *
     * @param Content
     */
    public abstract void byteToObject(String Content);

    /**
     * 将处理中间件字节码数据流，组装成String数据字符
     */
    public abstract void objectTobyte();
}
