/*
 * Serialises request objects with objectTobyte and takes apart the GBK frame left in bitContent: a
 * pattern, HEAD-COMMAND-Base64 body, the sequence number and SYNC, ended by '@'. Each decoded body
 * goes to a fresh object's byteToObject, and its fields are compared.
 */
package cn.alrinix.process.emaysms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.alrinix.process.emaysms.util.Base64;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import org.junit.Test;

public class RequestFramingTest {

	/** Splits a request frame, checks its framing and returns the decoded body. */
	private static String body(byte[] frame, String head, String command, String seq) {
		String text = new String(frame, Charset.forName("GBK"));
		assertTrue(text.endsWith("@"));
		// Getting exactly four parts, and a whole Base64 third field after splitting on '-',
		// relies on the standard Base64 alphabet having neither ',' nor '-'.
		String[] parts = text.substring(0, text.length() - 1).split(",");
		assertEquals(4, parts.length);
		// The first field is the pattern that the second one matches.
		assertTrue(Pattern.matches(parts[0], parts[1]));
		String[] fields = parts[1].split("-");
		assertEquals(head, fields[0]);
		assertEquals(command, fields[1]);
		assertEquals(seq, parts[2]);
		assertEquals("SYNC", parts[3]);
		return Base64.base64ToStr(fields[2]);
	}

	@Test
	public void activationRequestDecodesToItsFields() {
		Activation_Req req = new Activation_Req();
		req.SoftwareSerialNo = "TEST-SDK-0001-ABCDE";
		req.PrivateKey = "key1";
		req.SerialPwd = "123456";
		req.Version = "1.0.0";
		req.Seq_ID = 42;
		// Seq_ID 42 must show up as the frame's third field.
		req.objectTobyte();

		Activation_Req back = new Activation_Req();
		back.byteToObject(body(req.bitContent, "SYNC", "C001", "42"));
		assertEquals("TEST-SDK-0001-ABCDE", back.SoftwareSerialNo);
		// ServiceType is never set on req, yet "01" comes back, so objectTobyte writes it itself.
		assertEquals("01", back.ServiceType);
		assertEquals("key1", back.PrivateKey);
		assertEquals("123456", back.SerialPwd);
		assertEquals("1.0.0", back.Version);

		// an empty version, the default, reads back too
		req.Version = "";
		req.objectTobyte();
		back.byteToObject(body(req.bitContent, "SYNC", "C001", "42"));
		assertEquals("", back.Version);
	}

	@Test
	public void moRequestUsesTheMoAndReportHead() {
		MO_Req req = new MO_Req();
		req.SoftwareSerialNo = "TEST-SDK-0001-ABCDE";
		req.PrivateKey = "key1";
		req.Seq_ID = 7;
		req.objectTobyte();
		// Head MOANDRPT and command C013, and a body of only serial, "01" and key.
		assertEquals("TEST-SDK-0001-ABCDE,01,key1", body(req.bitContent, "MOANDRPT", "C013", "7"));
	}

	private static Submit_Req submit(String sendTime, int priority, String content) {
		Submit_Req req = new Submit_Req();
		req.SoftwareSerialNo = "TEST-SDK-0001-ABCDE";
		req.PrivateKey = "key1";
		// SeqId 1001 goes in the body; sendsmsidString "55" becomes the frame's sequence field.
		req.SeqId = 1001;
		req.sendsmsidString = "55";
		req.AddSerial = "12";
		req.SrcCharset = "GBK";
		// Sent joined by '.', read back by byteToObject joined by ','.
		req.Mobiles = "13800000001.13800000002";
		req.SendTime = sendTime;
		req.SmsPriority = priority;
		req.SmsContent = content;
		req.objectTobyte();
		return req;
	}

	@Test
	public void submitNowReadsBackWithCommasInContentAndPriorityCapped() {
		Submit_Req back = new Submit_Req();
		// Priority 7 reads back as 5 and 3 as 3, so it is capped at 5; the commas in the content
		// survive.
		back.byteToObject(body(submit("", 7, "你好,世界,再见").bitContent, "SYNC", "C002", "55"));
		assertEquals("TEST-SDK-0001-ABCDE", back.SoftwareSerialNo);
		assertEquals(5, back.SmsPriority);
		// PrivateKey "key1" is read back into SerialPwd.
		assertEquals("key1", back.SerialPwd);
		assertEquals(1001, back.SeqId);
		assertEquals("12", back.AddSerial);
		assertEquals("GBK", back.SrcCharset);
		assertEquals("13800000001,13800000002", back.Mobiles);
		assertEquals("你好,世界,再见", back.SmsContent);

		back = new Submit_Req();
		back.byteToObject(body(submit("", 3, "plain").bitContent, "SYNC", "C002", "55"));
		assertEquals(3, back.SmsPriority);
		assertEquals("plain", back.SmsContent);
	}

	@Test
	public void submitWithSendTimeIsScheduled() {
		Submit_Req back = new Submit_Req();
		// A non-empty SendTime switches the command from C002 to C003.
		back.byteToObject(body(submit("20301231235959", 3, "later").bitContent, "SYNC", "C003", "55"));
		assertEquals("20301231235959", back.SendTime);
		assertEquals("later", back.SmsContent);
	}
}
