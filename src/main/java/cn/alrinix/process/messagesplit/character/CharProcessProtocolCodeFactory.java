/*
 * Codec factory for the '@'-terminated character protocol: every session gets the same decoder and
 * encoder instance, and the encoder sends one batch of SendMessageInfo as a single write.
 */
package cn.alrinix.process.messagesplit.character;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import cn.alrinix.sms.framework.SendMessageInfo;

import java.util.ArrayList;

/**
 * 
 * 字符类上下行消息编解码工厂
 *
 */
public class CharProcessProtocolCodeFactory implements ProtocolCodecFactory {

	private ProtocolDecoder decoder = new CharProcessProtocolDecoder();

	/**
	 * 按顺序原样写出每条消息的字节流，每条消息已以“@”结尾
	 */
	private ProtocolEncoder encoder = new ProtocolEncoderAdapter() {
		@SuppressWarnings("unchecked")
		public void encode(IoSession session, Object message,
				ProtocolEncoderOutput out) throws Exception {
			// Starts at 256 bytes and grows as needed, so a batch of any total size fits; flip
			// then limits the buffer to the bytes put, so only those are written.
			IoBuffer buf = IoBuffer.allocate(256).setAutoExpand(true);
			// The message must be an ArrayList of SendMessageInfo; any other object fails on this
			// cast.
			for (SendMessageInfo _SendMessageInfo : (ArrayList<SendMessageInfo>) message) {
				buf.put(_SendMessageInfo.sendContent);
			}
			buf.flip();
			out.write(buf);
		}
	};

	public ProtocolEncoder getEncoder(IoSession session) throws Exception {
		return encoder;
	}

	public ProtocolDecoder getDecoder(IoSession session) throws Exception {
		return decoder;
	}
}
