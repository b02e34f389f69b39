/*
 * Implements IGateWay for the SMS protocol. Outgoing messages are put into the shared
 * EmaySMSSendWindows, where worker threads started by Init send them and watch for timeouts.
 * Incoming packets are decoded as GBK text and matched to the pending send by their key. The
 * matched SendMessageInfo then carries a reflectively built IProcess to the SendResponse callback.
 * SetSendResponse must be called before replies arrive, since process calls that callback with no
 * null check.
 */
package cn.alrinix.sms.emaysdk;

import cn.alrinix.common.XMLConfig;
import org.apache.mina.core.session.IoSession;
import cn.alrinix.process.message.HeadBodyBaseMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;
import cn.alrinix.sms.framework.ConnectionPool;
import cn.alrinix.sms.framework.EmaySMSSendWindows;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.sms.framework.MO_Report;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.sms.framework.task.Task_Connection_Check;
import cn.alrinix.sms.framework.task.Task_Current_Windows_State;
import cn.alrinix.sms.framework.task.Task_Send_TimeOut_Check;
import cn.alrinix.sms.framework.task.Task_Send_Windows_Data;
import cn.alrinix.util.BinManager;

import java.util.ArrayList;

public class GateWayEmaySDKImpl implements IGateWay {

	Logger log = LoggerFactory.getLogger("EMAYSDK");
	EmaySMSSendWindows _EmaySMSSendWindows = (EmaySMSSendWindows) BinManager.GetBinManager().GetOjbectInstance(EmaySMSSendWindows.class.getName());
	/**
	 * Read once at construction; a missing or non-numeric setting makes construction throw.
	 */
	int SendThreadCount = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("SendThreadCount"));

	private MO_Report _MO_Report = null;
	private SendResponse _SendResponse = null;

	@Override
	public void Init() {
		// Starts SendThreadCount send workers plus one timeout checker, one window-state task and
		// one connection checker; calling Init twice starts a second set.
		for (int i = 0; i < SendThreadCount; i++) {
			Thread _Task_Send_Windows_Data = new Thread(new Task_Send_Windows_Data());
			_Task_Send_Windows_Data.setName("_Task_Send_Windows_Data_" + i);
			_Task_Send_Windows_Data.start();
		}
		Thread _Task_Send_TimeOut_Check = new Thread(new Task_Send_TimeOut_Check());
		_Task_Send_TimeOut_Check.setName("_Task_Send_TimeOut_Check");
		_Task_Send_TimeOut_Check.start();
		Thread _Task_Current_Windows_State = new Thread(new Task_Current_Windows_State());
		_Task_Current_Windows_State.setName("_Task_CurrentWindowsState");
		_Task_Current_Windows_State.start();
		Thread _Task_Connection_Check = new Thread(new Task_Connection_Check());
		_Task_Connection_Check.setName("_Task_Connection_Check");
		_Task_Connection_Check.start();
	}

	@Override
	public void Start() {
		ConnectionPool _CP = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());
		_CP.getIoSessionSize();
	}

	@Override
	public void Login(IoSession _IoSession) {
		// Marks the session as logged in through a session attribute.
		_IoSession.setAttribute("LoginIsTrue", "true");
	}

	public void Stop() {
	}

	public void Send(SendMessageInfo _SendMessageInfo) {
		_EmaySMSSendWindows.putSendMessageInfo(_SendMessageInfo);
	}

	@Override
	public byte[] Receive(HeadBodyBaseMessage _basemessage, IoSession _IoSession) {
		try {
			// Reply content is GBK text; an exception in decoding or processing is printed and the
			// packet dropped.
			String message = new String(_basemessage.Content, "gbk");
			process(message, _IoSession);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void process(String message, IoSession _IoSession) {
		String process, commandString, requestMessage;
		// Line breaks are stripped so they cannot end up in the last field or the trimmed key.
		message = message.replaceAll("\r", "");
		message = message.replaceAll("\n", "");

		if (log.isDebugEnabled()) {
			log.debug("EMAY -> EC RecOK " + message);
		}

		String[] checkData = message.split(",");
		// A reply must have exactly five comma fields, for example "0,x,P-C-R,123,y"; anything
		// else is logged and discarded.
		if (checkData.length != 5) {
			log.error("数据完整性校验失败：" + message);
			return;
		}

		try {
			// field 2 holds "process-command-request"
			String[] messages = checkData[2].split("-");
			process = messages[0];
			commandString = messages[1];
			requestMessage = messages[2];

			// The command part, "C" in the example, is a config key naming the IProcess class; a
			// missing key or fewer than three dash parts falls into the catch below.
			IProcess _IProcess = (IProcess) Class.forName(XMLConfig.GetXMLConfig().AppSettings().getProperty(commandString)).newInstance();
			// Field 0 ("0" in the example) is the result that the send-response callback later
			// parses as an integer.
			_IProcess.context.put("result", checkData[0]);
			_IProcess.context.put("process", process);
			_IProcess.context.put("commandString", commandString);
			_IProcess.context.put("requestMessage", requestMessage);

			// Field 3, trimmed ("123"), is the send key; the window hands back the matching
			// pending message, or null if none is pending.
			SendMessageInfo _SendMessageInfo = _EmaySMSSendWindows.SendResponse(checkData[3].trim());

			if (_SendMessageInfo != null) {
				_SendMessageInfo.responseObject = _IProcess;
				// resultCode 0 marks a reply that came back; the actual outcome is in the
				// processor's "result" entry.
				_SendMessageInfo.resultCode = 0;
				_SendResponse.SendResponseEvent(_SendMessageInfo);
			} else {
				log.warn("数据内存中找不到" + checkData[3].trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("系统异常" + e.toString());
		}

	}

	@Override
	public void SetListenMO_Report(MO_Report _MO_Report) {
		this._MO_Report = _MO_Report;
	}

	@Override
	public void SetSendResponse(SendResponse _SendResponse) {
		this._SendResponse = _SendResponse;
	}

	@Override
	public SendResponse GetSendResponse() {
		return _SendResponse;
	}

	@Override
	public MO_Report GetMO_Report() {
		return _MO_Report;
	}

	@Override
	public void Receive(ArrayList<HeadBodyBaseMessage> _baseMessageList, IoSession _IoSession) {
		for (HeadBodyBaseMessage headBodyBaseMessage : _baseMessageList) {
			this.Receive(headBodyBaseMessage, _IoSession);
		}
	}

}
