/*
 * Runs SmsPlatformStub as a separate JVM, then calls Client methods through one static Client in
 * name order, t01 to t99, checking each return code and the request body the stub logged. The
 * tests build on each other: t01 registers, t03 and t04 change the password and the balance,
 * recipients counts the numbers sent to for t09 and t13, t15 logs out and t99 closes the
 * connection.
 */
package cn.alrinix.sdk.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.sdk.common.UtilList;
import cn.alrinix.sdk.communication.socket.ResponseMsg;
import cn.alrinix.sms.framework.ConnectionPool;
import cn.alrinix.util.BinManager;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Each job through Client against the platform stand-in in stubs/, over one shared connection.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClientPlatformTest {

	private static final String SERIAL = "TEST-SDK-0001-ABCDE";
	/**
	 * Only used to wait for the stub to listen; the stub is started without a port argument, so it
	 * uses its default 8801.
	 */
	private static final int PORT = 8801;

	private static Process platform;
	private static File platformLog = new File("target/platform-stub.log");
	private static Client client;
	/** Recipients sent to so far, each costs 0.1. */
	private static int recipients = 0;

	@BeforeClass
	public static void startPlatform() throws Exception {
		platform = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SmsPlatformStub.java")
				.redirectError(platformLog).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
		// Tries to connect every 200 ms for up to 60 s, failing early once the process has exited,
		// e.g. because the port was taken.
		long deadline = System.currentTimeMillis() + 60000;
		while (true) {
			try {
				new Socket("127.0.0.1", PORT).close();
				break;
			} catch (Exception e) {
				assertTrue("the stand-in did not listen", System.currentTimeMillis() < deadline && platform.isAlive());
				Thread.sleep(200);
			}
		}
		client = new Client(SERIAL, "testkey");
	}

	@AfterClass
	public static void stopPlatform() {
		platform.destroy();
	}

	/** The bodies of the requests that the stand-in logged for this command. */
	private static List<String> requests(String command) throws Exception {
		List<String> bodies = new ArrayList<String>();
		// Read as UTF-8 because the stub opens its log stream as UTF-8; the text after " body=" is
		// the body already decoded from Base64.
		for (String line : Files.readAllLines(platformLog.toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("request " + command + " ")) {
				bodies.add(line.substring(line.indexOf(" body=") + 6));
			}
		}
		return bodies;
	}

	private static String lastRequest(String command) throws Exception {
		List<String> bodies = requests(command);
		// Tests run one after another, so the last matching line belongs to the call just made; an
		// unlogged command throws IndexOutOfBoundsException.
		return bodies.get(bodies.size() - 1);
	}

	@Test
	public void t01_registEx() throws Exception {
		// The body is serial, "01", key, password and version; 0 means the stub stored password
		// 123456 and key testkey and marked the account active.
		assertEquals(0, client.registEx("123456"));
		assertEquals(SERIAL + ",01,testkey,123456,1.0.0", lastRequest("C001"));
	}

	@Test
	public void t02_registDetailInfo() throws Exception {
		assertEquals(0, client.registDetailInfo("测试科技有限公司", "张三", "01012345678", "13800000000", "a@b.cn",
				"01087654321", "北京市海淀区", "100000"));
		assertEquals(SERIAL + ",01,testkey,测试科技有限公司,张三,13800000000,13800000000,a@b.cn,01087654321,北京市海淀区,100000",
				lastRequest("C006"));
	}

	@Test
	public void t03_serialPwdUpd() throws Exception {
		// Body order is serial, old password, key, new password; the stub compares the old one
		// with the stored 123456.
		assertEquals(0, client.serialPwdUpd("123456", "654321"));
		assertEquals(SERIAL + ",123456,testkey,654321", lastRequest("C007"));
		// the platform now holds the new password only
		assertEquals(-102, client.registEx("123456"));
		assertEquals(0, client.registEx("654321"));
	}

	@Test
	public void t04_chargeUp() throws Exception {
		// Credits 100.00, which t09 counts on; the stub remembers used cards across all accounts.
		assertEquals(0, client.chargeUp("card0001", "pass01"));
		assertEquals(SERIAL + ",card0001,testkey,pass01", lastRequest("C004"));
		// a card used before is refused
		assertEquals(-103, client.chargeUp("card0001", "pass01"));
	}

	@Test
	public void t05_sendSMSEx() throws Exception {
		// Two recipients at 0.10 each; 9001 sits before the empty add-on field and GBK and returns
		// as both reports' SeqID in t13, and the content keeps its comma because the stub splits
		// the body into at most eight fields.
		assertEquals(0, client.sendSMSEx(new String[] { "13800000001", "13800000002" }, "你好,明天见", "", "GBK", 1, 9001L));
		recipients += 2;
		assertTrue(lastRequest("C002").endsWith(",9001,,GBK,13800000001.13800000002,你好,明天见"));
	}

	@Test
	public void t06_sendScheduledSMS() throws Exception {
		// The send time takes the priority's place in the C003 body, and the stub reuses it as the
		// submit date t13 checks.
		assertEquals(0, client.sendScheduledSMS(new String[] { "13800000003" }, "定时短信", "20301231235959"));
		recipients += 1;
		String body = lastRequest("C003");
		assertTrue(body.startsWith(SERIAL + ",20301231235959,testkey,"));
		assertTrue(body.endsWith(",GBK,13800000003,定时短信"));
	}

	@Test
	public void t07_asynSendSMS() throws Exception {
		// The listener is called from another thread, so results pass through a blocking queue;
		// poll waits up to 30 s and gives null on timeout.
		final BlockingQueue<ResponseMsg> received = new LinkedBlockingQueue<ResponseMsg>();
		assertTrue(client.asynSendSMS(new String[] { "13800000004" }, "队列短信", "", "GBK", 1, "9003",
				new cn.alrinix.sdk.client.listener.ReceiveMessageListener() {
					public void onReceive(ResponseMsg responseMsg) {
						received.add(responseMsg);
					}
				}));
		recipients += 1;
		ResponseMsg response = received.poll(30, TimeUnit.SECONDS);
		assertEquals("9003", response.getSmsId());
		assertEquals("0", response.getResult());
		assertTrue(lastRequest("C002").endsWith(",9003,,GBK,13800000004,队列短信"));
	}

	@Test
	public void t08_sendSMSPriority() throws Exception {
		assertEquals(0, client.sendSMS(new String[] { "13800000006" }, "优先级", 3));
		recipients += 1;
		String[] body = lastRequest("C002").split(",");
		assertEquals("优先级", body[7]);
		assertEquals("3", body[1]);
	}

	/**
	 * Worked: recipients is 5 after t05 to t08, so 101.00 - 0.50 = 100.50; the stub keeps 10050
	 * fen and prints two decimals.
	 */
	@Test
	public void t09_getBalance() throws Exception {
		// 1.00 to start with, 100.00 from the card, 0.10 for each recipient
		assertEquals(101.0 - 0.1 * recipients, client.getBalance(), 1e-9);
	}

	@Test
	public void t10_setMOForward() throws Exception {
		// One number, then two joined by '.', both under C010; the second call replaces the list
		// the first set.
		assertEquals(0, client.setMOForward("13900000001"));
		assertEquals(SERIAL + ",01,testkey,13900000001", lastRequest("C010"));
		assertEquals(0, client.setMOForwardEx(new String[] { "13900000001", "13900000002" }));
		assertEquals(SERIAL + ",01,testkey,13900000001.13900000002", lastRequest("C010"));
	}

	@Test
	public void t11_cancelMOForward() throws Exception {
		assertEquals(0, client.cancelMOForward());
		assertEquals(SERIAL + ",01,testkey", lastRequest("C008"));
		// nothing is left to cancel
		assertEquals(-105, client.cancelMOForward());
	}

	@Test
	public void t12_getMOEx() throws Exception {
		// Two lines in the stub's serial,mobile,content form; the stub splits each line into at
		// most three fields, so "回复,收到" keeps its comma.
		OutputStream in = platform.getOutputStream();
		in.write((SERIAL + ",13700000001,回复,收到\n" + SERIAL + ",13700000002,TD\n").getBytes(StandardCharsets.UTF_8));
		in.flush();
		long deadline = System.currentTimeMillis() + 10000;
		// Waits up to 10 s for the stub to log the second MO as queued, so getMOEx runs only after
		// both are in.
		while (!new String(Files.readAllBytes(platformLog.toPath()), StandardCharsets.UTF_8).contains("from 13700000002")) {
			assertTrue(System.currentTimeMillis() < deadline);
			Thread.sleep(100);
		}
		UtilList mos = client.getMOEx();
		assertEquals(2, mos.size());
		MO first = (MO) mos.get(0);
		assertEquals("13700000001", first.getMobileNumber());
		assertEquals("回复,收到", first.getSmsContent());
		assertEquals("10657", first.getChannelnumber());
		MO second = (MO) mos.get(1);
		assertEquals("13700000002", second.getMobileNumber());
		assertEquals("TD", second.getSmsContent());
		// the platform hands each MO out once
		assertNull(client.getMO());
	}

	@Test
	public void t13_getReport() throws Exception {
		// The stub wrote one report for each recipient in t05 to t08 and empties its queue when
		// handing them out.
		List<StatusReport> reports = client.getReport();
		Map<String, StatusReport> byMobile = new HashMap<String, StatusReport>();
		for (StatusReport report : reports) {
			assertEquals("DELIVRD", report.getErrorCode());
			byMobile.put(report.getMobile(), report);
		}
		assertEquals(recipients, reports.size());
		// Each mobile's report points back to its send: 9001 from t05, the scheduled time from
		// t06, 9003 from t07.
		assertEquals(9001L, byMobile.get("13800000001").getSeqID());
		assertEquals(9001L, byMobile.get("13800000002").getSeqID());
		assertEquals("20301231235959", byMobile.get("13800000003").getSubmitDate());
		assertEquals(9003L, byMobile.get("13800000004").getSeqID());
		assertNull(client.getReportEx());
	}

	@Test
	public void t14_mistakesAreAnsweredWithoutARequest() throws Exception {
		// The log's line count before and after must match, so none of the three calls below may
		// reach the stub.
		int logged = Files.readAllLines(platformLog.toPath(), StandardCharsets.UTF_8).size();
		// A serial of another shape gets -9001 from getBalance, a number starting with 2 gets
		// -9020, and the new password "abc" gets 308.
		assertEquals(-9001.0, new Client("TEST-SDK-1", "testkey").getBalance(), 0);
		assertEquals(-9020, client.sendSMS(new String[] { "23800000000" }, "内容", 1));
		assertEquals(308, client.serialPwdUpd("654321", "abc"));
		assertEquals(logged, Files.readAllLines(platformLog.toPath(), StandardCharsets.UTF_8).size());
	}

	@Test
	public void t15_logout() throws Exception {
		assertEquals(0, client.logout());
		assertEquals(SERIAL + ",01,testkey,", lastRequest("C005"));
		// the account is logged out now
		assertEquals(-101, client.sendSMS(new String[] { "13800000005" }, "注销后", 1));
	}

	@Test
	public void t16_getVersion() throws Exception {
		assertEquals(ResourceBundle.getBundle("client").getString("version"), client.getVersion());
	}

	@Test
	public void t99_closeSocketConnect() throws Exception {
		// Runs last by name; afterwards the run flag must be false, the pooled connector disposed
		// and its sessions gone within 10 s.
		client.closeSocketConnect();
		assertFalse(XMLConfig.RUNFLAG);
		ConnectionPool pool = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());
		assertTrue(pool.connector.isDisposed());
		long deadline = System.currentTimeMillis() + 10000;
		while (pool.getIoSessionSize() > 0) {
			assertTrue(System.currentTimeMillis() < deadline);
			Thread.sleep(100);
		}
	}
}
