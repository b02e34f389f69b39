/*
 * Splits a binary stream into head-plus-body frames, where a length field in each head gives the
 * full frame size. Incoming bytes are appended to a per-session buffer, and whole frames are cut
 * out and written as one list per call. Any partial frame is moved to the start of the buffer for
 * the next decode, and dispose removes the buffer.
 */
package cn.alrinix.process.messagesplit.headbody;

import cn.alrinix.common.XMLConfig;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import cn.alrinix.process.message.HeadBodyBaseMessage;

import java.util.ArrayList;

/**
 * 
 * （头部+内容）格式解码类
 *
 */
public class HeadProcessProtocalDecoder implements ProtocolDecoder {

	public void decode(IoSession session, IoBuffer in,
			ProtocolDecoderOutput out) throws Exception {
		try {
			IoBuffer buf = null;
			if (session.containsAttribute("readContent")) {
				buf = (IoBuffer) session.getAttribute("readContent");
			} else {
				buf = IoBuffer
						.allocate(
								Integer.parseInt(XMLConfig.GetXMLConfig()
										.AppSettings()
										.getProperty("ReadMemorySize")))
						.setAutoExpand(true);
				buf.setAutoExpand(true);
				session.setAttribute("readContent", buf);
			}
			buf.put(in); // 将缓存写入
			buf.flip(); // 输入缓冲区，准备读取字节数数据
			// 不足一个消息头长度的数据切割不了
			int headLength = Integer.parseInt(XMLConfig.GetXMLConfig()
					.AppSettings().getProperty("HeadLength"));
			if (buf.remaining() < headLength) {
				System.out.println("重新回到写入的位置");
				// Switches back to write mode so the next put appends after the kept bytes instead
				// of overwriting them.
				buf.position(buf.limit());
				buf.limit(buf.capacity());
				return;
			}
			ArrayList<HeadBodyBaseMessage> list = new ArrayList<HeadBodyBaseMessage>();
			while (buf.remaining() >= headLength) {// 循环:当现有缓冲区存储数据字节数>=头部消息包长度
				buf.mark();// 标记头部消息包读取位置
				HeadBodyBaseMessage _basemessage = new HeadBodyBaseMessage();
				_basemessage.Head = new byte[headLength];
				buf.get(_basemessage.Head, 0, headLength);
				_basemessage.setTotalLength();
				if (_basemessage.totalLength < headLength) {
					continue; // 总长度小于头部长度的消息头无法切割，丢弃该头部
				}
				// 当前缓存继续读取
				if (buf.remaining() < _basemessage.totalLength - headLength) {
					// Example: HeadLength 12 with totalLength 30 needs 18 body bytes. With fewer
					// remaining, reset returns to the mark so the head is read again on the next
					// call.
					buf.reset();
					break;
				} else {
					_basemessage.Content = new byte[_basemessage.totalLength
							- headLength];
					buf.get(_basemessage.Content, 0,
							_basemessage.Content.length);
					list.add(_basemessage);
				}
			}
			if (list.size() > 0) {
				out.write(list);
			}
			if (buf.hasRemaining()) {
				// Leftover bytes are copied out and written back from index 0, leaving the buffer
				// in write mode holding only the partial frame.
				IoBuffer temp = IoBuffer.allocate(buf.limit()
						- buf.position());
				temp.put(buf); // 读取剩下的数据至临时缓冲区
				temp.flip();
				buf.clear(); // 清空缓冲区
				buf.put(temp); // 写入剩下的数据
				temp = null;
			} else {
				buf.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void finishDecode(IoSession session, ProtocolDecoderOutput out)
			throws Exception {

	}

	public void dispose(IoSession session) throws Exception {
		if (session.containsAttribute("readContent")) {
			session.removeAttribute("readContent");
		}
	}
}
