/*
 * Draws Short.MAX_VALUE + 1 ids from each of the two MessageId classes, then expects GetShotIntID
 * from each to be at most Short.MAX_VALUE.
 */
package cn.alrinix.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageIdTest {

	@Test
	public void shortIdsStayShortAfterTheSharedCounterPassedThem() {
		for (int n = 0; n <= Short.MAX_VALUE; n++) {
			MessageId.GetMessageId().GetID();
			cn.alrinix.sms.util.MessageId.GetMessageId().GetID();
		}
		assertTrue(MessageId.GetMessageId().GetShotIntID() <= Short.MAX_VALUE);
		assertTrue(cn.alrinix.sms.util.MessageId.GetMessageId().GetShotIntID() <= Short.MAX_VALUE);
	}
}
