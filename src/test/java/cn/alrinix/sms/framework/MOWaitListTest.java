/*
 * Parses header-plus-GBK parts of long MOs with the MOWaitList singleton; putData returns null
 * until every part of a reference is in, then the joined message.
 */
package cn.alrinix.sms.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MOWaitListTest {

	/** One part of a long message from 13700000001, under the header given. */
	private static MOMessage part(byte[] head, String text) throws Exception {
		byte[] body = text.getBytes("GBK");
		byte[] content = new byte[head.length + body.length];
		System.arraycopy(head, 0, content, 0, head.length);
		System.arraycopy(body, 0, content, head.length, body.length);
		MOMessage message = MOWaitList.GetMOWaitList().MOParse(15, content);
		message.Keys = "13700000001-" + message.Key;
		return message;
	}

	@Test
	public void partsJoinInOrderForBothHeadsAndAReferenceMayBeUsedAgain() throws Exception {
		MOWaitList list = MOWaitList.GetMOWaitList();
		// six-byte header: two-byte reference 0x0107, 2 parts
		assertNull(list.putData(part(new byte[] { 6, 8, 4, 1, 7, 2, 2 }, "世界")));
		// Part 2 arrived first, yet the text is "你好世界", so parts are joined by their number, not
		// arrival order.
		assertEquals("你好世界", list.putData(part(new byte[] { 6, 8, 4, 1, 7, 2, 1 }, "你好")).Content);
		// five-byte header: reference 9, 2 parts, twice
		for (String second : new String[] { "B", "C" }) {
			// Completing reference 9 frees it: the next round with the same reference builds "AC"
			// after "AB".
			assertNull(list.putData(part(new byte[] { 5, 0, 3, 9, 2, 1 }, "A")));
			assertEquals("A" + second, list.putData(part(new byte[] { 5, 0, 3, 9, 2, 2 }, second)).Content);
		}
	}
}
