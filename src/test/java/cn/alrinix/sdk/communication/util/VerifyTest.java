/*
 * Pins down Verify.mobilesVerify: a single number is trimmed and accepted by prefix and length, an
 * array comes back joined with '.', and null, blank, wrong-length or wrong-prefix numbers, a list
 * holding one bad number and a list of 1001 entries each throw ErrorMobilesException.
 */
package cn.alrinix.sdk.communication.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.alrinix.sdk.exceptions.ErrorMobilesException;

import org.junit.Test;

public class VerifyTest {

	@Test
	public void acceptsNumbersByPrefixAndLength() throws Exception {
		// Accepted here: 11-digit numbers starting 1 or 010, and 10- or 12-digit numbers starting
		// 020.
		assertEquals("13800000000", Verify.mobilesVerify(" 13800000000 "));
		assertEquals("01012345678", Verify.mobilesVerify("01012345678"));
		assertEquals("0201234567", Verify.mobilesVerify("0201234567"));
		assertEquals("020123456789", Verify.mobilesVerify("020123456789"));
		assertEquals("13800000001.13800000002", Verify.mobilesVerify(new String[] { "13800000001", "13800000002" }));
	}

	@Test
	public void refusesNumbersOfAWrongPrefixOrLength() {
		String[] wrong = { null, " ", "138000000", "1380000000", "138000000000", "010123456789", "0201234567890",
				"00123456789", "23800000000" };
		for (String mobile : wrong) {
			try {
				Verify.mobilesVerify(mobile);
				fail("accepted " + mobile);
			} catch (ErrorMobilesException e) {
			}
		}
		try {
			Verify.mobilesVerify(new String[] { "13800000001", "1380000000" });
			fail("accepted a list with a wrong number");
		} catch (ErrorMobilesException e) {
		}
		try {
			Verify.mobilesVerify(new String[1001]);
			fail("accepted more than 1000 numbers");
		} catch (ErrorMobilesException e) {
		}
	}
}
