/*
 * Splits a character stream into messages terminated by '@'. Unfinished bytes are kept between
 * decode calls in a per-session auto-expanding buffer stored under the readContent attribute. Each
 * complete message becomes a HeadBodyBaseMessage with only Content set, and all messages found in
 * one call are written out as a single list. dispose drops the buffer.
 */
package cn.alrinix.process.messagesplit.character;

import cn.alrinix.common.XMLConfig;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import cn.alrinix.process.message.HeadBodyBaseMessage;

import java.util.ArrayList;

/**
 * 
 * 字符类上下行消息解码类
 *
 */
public class CharProcessProtocolDecoder implements ProtocolDecoder {

	public void decode(IoSession session, IoBuffer in,
			ProtocolDecoderOutput out) throws Exception {
		try {
			IoBuffer buf = null;
			if (session.containsAttribute("readContent")) {
				buf = (IoBuffer) session.getAttribute("readContent");
			} else {
				buf = IoBuffer
						.allocate(Integer
								.parseInt(XMLConfig
										.GetXMLConfig()
										.AppSettings()
										.getProperty("ReadMemorySize")));
				session.setAttribute("readContent", buf);
				buf.setAutoExpand(true);
			}
			buf.mark();
			int readindex = 0;
			ArrayList<HeadBodyBaseMessage> list = new ArrayList<HeadBodyBaseMessage>();
			while (in.limit() - in.position() > 0) {
				byte read = in.get();
				// '@' ends a message
				if (read == '@') {
					// Bytes before the delimiter are copied out and the buffer is cleared, so the
					// '@' itself is never stored. For example, input "AB@C" emits "AB" and leaves
					// "C" for the next call.
					readindex = buf.position();
					buf.flip();
					byte[] ReadContent = new byte[readindex];
					buf.get(ReadContent);
					HeadBodyBaseMessage _basemessage = new HeadBodyBaseMessage();
					_basemessage.Content = ReadContent;
					list.add(_basemessage);
					buf.clear();
				} else {
					try {
						buf.put(read);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if (list.size() > 0)
				out.write(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void finishDecode(IoSession session, ProtocolDecoderOutput out)
			throws Exception {

	}

	public void dispose(IoSession session) throws Exception {
		if (session.containsAttribute("readContent"))
			session.removeAttribute("readContent");
	}
}
