package cn.alrinix.process.message;

/**
 * 将消息装换成对象或将对象转换成发送的消息
 *
 */
public abstract class IHeadBodyMessage {
    /**
     * 字节码消息
     */
    public byte[] bitContent = null;

    /**
     * 根据消息的字节码数据流，解析成内容对象，
     *
     * @param Content 消息byte[]
     */
    public abstract void byteToObject(byte[] Content);

    /**
     * 根据对象的内容信息，转换成字节码流数据
     */
    public abstract void objectTobyte();
}
