/*
 * Feeds byte chunks on one DummySession to the '@'-delimited character decoder and the
 * length-in-head decoder, checking that messages cut across reads are rejoined, unfinished data is
 * not output and a head declaring less than its own size is skipped.
 */
package cn.alrinix.process.messagesplit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.process.message.HeadBodyBaseMessage;
import cn.alrinix.process.messagesplit.character.CharProcessProtocolDecoder;
import cn.alrinix.process.messagesplit.headbody.HeadProcessProtocalDecoder;

import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilter.NextFilter;
import org.apache.mina.core.session.DummySession;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.AbstractProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProtocolDecoderTest {

	@BeforeClass
	public static void settings() {
		// HeadLength 6 and indexes 1 and 5 match the layout headBody writes; the 16-byte read size
		// is shorter than both long messages.
		XMLConfig.GetXMLConfig().AppSettings().add("ReadMemorySize", "16");
		XMLConfig.GetXMLConfig().AppSettings().add("HeadLength", "6");
		XMLConfig.GetXMLConfig().AppSettings().add("StartIndex", "1");
		XMLConfig.GetXMLConfig().AppSettings().add("EndIndex", "5");
	}

	/** Feeds each chunk to the decoder on one session and returns the contents it put out. */
	@SuppressWarnings("unchecked")
	private static List<String> decode(ProtocolDecoder decoder, byte[]... chunks) throws Exception {
		// One session serves every chunk, so what a decoder keeps for the session is there on the
		// next call; each chunk gets a fresh output, drained right after.
		IoSession session = new DummySession();
		List<String> contents = new ArrayList<String>();
		for (byte[] chunk : chunks) {
			AbstractProtocolDecoderOutput out = new AbstractProtocolDecoderOutput() {
				public void flush(NextFilter nextFilter, IoSession session) {
				}
			};
			decoder.decode(session, IoBuffer.wrap(chunk), out);
			for (Object list : out.getMessageQueue()) {
				// Each queued object is one call's ArrayList of HeadBodyBaseMessage.
				for (HeadBodyBaseMessage message : (ArrayList<HeadBodyBaseMessage>) list) {
					contents.add(new String(message.Content, "GBK"));
				}
			}
		}
		return contents;
	}

	@Test
	public void charDecoderSplitsOnAtAlsoAcrossReads() throws Exception {
		// The second message starts in the first chunk as "0,SY" and runs past 16 bytes; "partial"
		// never gets its '@', so two contents come out, without '@'.
		List<String> contents = decode(new CharProcessProtocolDecoder(), "0,SYNC,first@0,SY".getBytes("GBK"),
				"NC,second,a longer message than the buffer@".getBytes("GBK"), "partial".getBytes("GBK"));
		assertEquals(2, contents.size());
		assertEquals("0,SYNC,first", contents.get(0));
		assertEquals("0,SYNC,second,a longer message than the buffer", contents.get(1));
	}

	/** A message: one free byte, the 4-byte big-endian total length, one free byte, the body. */
	private static byte[] headBody(String body) {
		byte[] content = body.getBytes();
		// The length counts the 6-byte head too, e.g. "one" gives 9 and the bytes
		// 0,0,0,0,9,0,'o','n','e'.
		int total = 6 + content.length;
		byte[] message = new byte[total];
		message[1] = (byte) (total >> 24);
		message[2] = (byte) (total >> 16);
		message[3] = (byte) (total >> 8);
		message[4] = (byte) total;
		System.arraycopy(content, 0, message, 6, content.length);
		return message;
	}

	@Test
	public void headDecoderSplitsByTheLengthInTheHeadAndKeepsAPartialMessage() throws Exception {
		byte[] first = headBody("one");
		byte[] second = headBody("a second body, longer than the read buffer");
		byte[] stream = new byte[first.length + second.length];
		System.arraycopy(first, 0, stream, 0, first.length);
		System.arraycopy(second, 0, stream, first.length, second.length);

		// With first.length 9 the cuts fall at 12 and 19: chunk 1 is "one" plus 3 of the next
		// head's 6 bytes, chunk 2 the other 3 and 4 body bytes, chunk 3 the rest; chunks[0] is an
		// empty read.
		int[] cuts = { first.length + 3, first.length + 10, stream.length };
		byte[][] chunks = new byte[4][];
		chunks[0] = new byte[] {};
		int from = 0;
		for (int i = 0; i < cuts.length; i++) {
			chunks[i + 1] = java.util.Arrays.copyOfRange(stream, from, cuts[i]);
			from = cuts[i];
		}
		List<String> contents = decode(new HeadProcessProtocalDecoder(), chunks);
		assertEquals(2, contents.size());
		assertEquals("one", contents.get(0));
		assertEquals("a second body, longer than the read buffer", contents.get(1));
	}

	@Test
	public void headDecoderWaitsForAWholeHead() throws Exception {
		byte[] message = headBody("xyz");
		// The first chunk stops after byte 3, inside the length field, so nothing may come out
		// until the second chunk completes the head.
		List<String> contents = decode(new HeadProcessProtocalDecoder(), java.util.Arrays.copyOfRange(message, 0, 4),
				java.util.Arrays.copyOfRange(message, 4, message.length));
		assertArrayEquals(new Object[] { "xyz" }, contents.toArray());
	}

	@Test
	public void headDecoderDropsAHeadWhoseLengthIsShorterThanAHead() throws Exception {
		// Bytes 1 to 4 give a total of 2, less than the 6-byte head; only "after", right behind
		// these 6 bytes, may come out.
		byte[] bad = new byte[] { 0, 0, 0, 0, 2, 0 };
		byte[] good = headBody("after");
		byte[] stream = new byte[bad.length + good.length];
		System.arraycopy(bad, 0, stream, 0, bad.length);
		System.arraycopy(good, 0, stream, bad.length, good.length);
		assertArrayEquals(new Object[] { "after" }, decode(new HeadProcessProtocalDecoder(), stream).toArray());
	}
}
