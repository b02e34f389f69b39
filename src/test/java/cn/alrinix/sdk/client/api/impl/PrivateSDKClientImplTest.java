/*
 * Swaps the GateWay setting to AnsweringGateWay for one test and restores it in finally, then
 * checks PrivateSDKClientImpl's results: chargeUp and SendSMS must both return the reply's -104,
 * and a 16-character add-on code must give SystemClientException.
 */
package cn.alrinix.sdk.client.api.impl;

import static org.junit.Assert.assertEquals;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.process.message.HeadBodyBaseMessage;
import cn.alrinix.sms.emaysdk.iprocess.impl.Process_ChargeUp_Resp;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.sms.framework.MO_Report;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.util.SystemClientErrorCode;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.mina.core.session.IoSession;
import org.junit.Test;

public class PrivateSDKClientImplTest {

	/** A gateway whose reply, -104, comes inside Send, before the caller starts to wait. */
	public static class AnsweringGateWay implements IGateWay {
		public void Send(SendMessageInfo sendMessage) {
			// One ChargeUp reply type serves the SendSMS call too; both calls read the -104 put
			// under result.
			Process_ChargeUp_Resp reply = new Process_ChargeUp_Resp();
			reply.context.put("result", "-104");
			sendMessage.responseObject = reply;
			// notifyAll needs the lock on sendMessage; with no one waiting yet it wakes nobody, so
			// the caller can only find the reply in responseObject.
			synchronized (sendMessage) {
				sendMessage.notifyAll();
			}
		}

		/**
		 * The remaining IGateWay methods do nothing or return null; only Send is used here.
		 */
		public void Init() {
		}

		public void Start() {
		}

		public void Login(IoSession _IoSession) {
		}

		public void Stop() {
		}

		public byte[] Receive(HeadBodyBaseMessage headBodyBaseMessage, IoSession _IoSession) {
			return null;
		}

		public void Receive(ArrayList<HeadBodyBaseMessage> sessionListReceive, IoSession _IoSession) {
		}

		public void SetListenMO_Report(MO_Report listenSubmit_Resp) {
		}

		public void SetSendResponse(SendResponse listenSendResponse) {
		}

		public SendResponse GetSendResponse() {
			return null;
		}

		public MO_Report GetMO_Report() {
			return null;
		}
	}

	/**
	 * The 10 s limit turns a caller left waiting for a notify that already happened into a
	 * failure, not a hang.
	 */
	@Test(timeout = 10000)
	public void aReplyBeforeTheWaitIsReadAndAFailedSendIsNoSuccess() {
		HashMap<String, String> settings = XMLConfig.GetXMLConfig().AppSettings().getAppSettings();
		// put returns the earlier value, which finally restores, or the key is removed when there
		// was none, so later tests see the old gateway.
		String gateWay = settings.put("GateWay", AnsweringGateWay.class.getName());
		try {
			PrivateSDKClientImpl client = new PrivateSDKClientImpl();
			assertEquals(-104, client.chargeUp("TEST-SDK-0001-ABCDE", "testkey", "card0001", "pass01"));
			String[] mobiles = { "13800000000" };
			assertEquals(-104, client.SendSMS("TEST-SDK-0001-ABCDE", "testkey", "", mobiles, "", "内容", "", "GBK", 1, 7L));
			// an add-on code over 15 characters is refused before anything is sent
			assertEquals(SystemClientErrorCode.SystemClientException,
					client.SendSMS("TEST-SDK-0001-ABCDE", "testkey", "", mobiles, "", "内容", "1234567890123456", "GBK", 1, 8L));
		} finally {
			if (gateWay == null) {
				settings.remove("GateWay");
			} else {
				settings.put("GateWay", gateWay);
			}
		}
	}
}
