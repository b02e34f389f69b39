/*
 * Sets up client configuration and per-method argument check rules once, when the class loads,
 * then runs one background thread that sends queued message batches through an SDK implementation
 * loaded by class name. Callers get the shared instance from AsynClientAdapterInit and pass
 * batches to addSendQueue, which puts a SendPack on a static queue capped at about 100 entries.
 * The thread started by the constructor polls that queue, calls SendMessage, and reports each
 * batch's outcome to the pack's listener as a ResponseMsg built from the first item. The static
 * block must finish its settings before the instance is built, because the constructor reads the
 * SDKClientImpl setting.
 */
package cn.alrinix.sdk.client.api.adapter;

import cn.alrinix.config.DataCheckArgs;
import cn.alrinix.config.DataCheckInfo;
import cn.alrinix.config.DataCheckSettings;
import cn.alrinix.emayinterface.ISDKInterface;
import cn.alrinix.model.MtModeInfo;
import cn.alrinix.sdk.client.listener.ReceiveMessageListener;
import cn.alrinix.sdk.common.SDKErrCode;
import cn.alrinix.sdk.communication.socket.ResponseMsg;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ClientAdapter extends Thread {

	/**
	 * SDK implementation created in the constructor from the class named by the SDKClientImpl
	 * setting; every send goes through it.
	 */
	private ISDKInterface _SMSClient = null;

	/**
	 * Shared by all callers and the worker thread; a ConcurrentLinkedQueue lets adding and polling
	 * run without locks.
	 */
	private static Queue<SendPack> sendQueue;

	/**
	 * Singleton created at the end of the static block, so loading the class already starts the
	 * send thread.
	 */
	private static ClientAdapter client;

	static {

		// Loads the "client" resource bundle from the classpath. A missing bundle, or a missing
		// SERVERADDR, SERVERPORT or version key, throws MissingResourceException and makes class
		// initialization fail.
		java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("client");

		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("RemoteIP", bundle.getString("SERVERADDR"));
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("RemotePort", bundle.getString("SERVERPORT"));
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("VERSION", bundle.getString("version"));
		// ClientConnectionCount is optional: the empty catch keeps the default of one connection
		// when the key is absent.
		String ConnectionCount = "1";
		try {
			ConnectionCount = bundle.getString("ClientConnectionCount");
		} catch (Exception e) {
		}
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("ConnectionCount", ConnectionCount);
		// Implementation classes are registered only by name here; the constructor later
		// instantiates whatever class the SDKClientImpl entry holds.
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("DataCheckSDKClientImpl",
				"cn.alrinix.sms.SMS_Socket_ClientImpl");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("SDKClientImpl",
				"cn.alrinix.sms.DataCheckSDKInterface");
		// Maps response codes to handler classes. C002 and C003 share the same submit handler, and
		// no C009 or C012 entry is registered.
		cn.alrinix.common.XMLConfig
				.GetXMLConfig()
				.AppSettings()
				.add("C001", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_Activation_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C002", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_Submit_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C003", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_Submit_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C004", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_ChargeUp_Resp");
		cn.alrinix.common.XMLConfig
				.GetXMLConfig()
				.AppSettings()
				.add("C005", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_UnActivation_Resp");
		cn.alrinix.common.XMLConfig
				.GetXMLConfig()
				.AppSettings()
				.add("C006", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_RegistDetailInfo_Resp");
		cn.alrinix.common.XMLConfig
				.GetXMLConfig()
				.AppSettings()
				.add("C007", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_PasswordUpdate_Resp");
		cn.alrinix.common.XMLConfig
				.GetXMLConfig()
				.AppSettings()
				.add("C008", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_CancelMOForward_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C010", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_SetMOForward_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C011", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_Balance_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C013", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_MO_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C014", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_Report_Resp");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("C015", "cn.alrinix.sms.emaysdk.iprocess.impl.Process_ActiveTest_Resp");
		cn.alrinix.common.XMLConfig
				.GetXMLConfig()
				.AppSettings()
				.add("ProtocolProcess",
						"cn.alrinix.process.messagesplit.character.CharProcessProtocolCodeFactory");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("ServerHandler", "cn.alrinix.sms.emaysdk.EmaySDKServerHandler");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("ClientHandler", "cn.alrinix.sms.emaysdk.EmaySDKClientHandler");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("GateWay", "cn.alrinix.sms.emaysdk.GateWayEmaySDKImpl");

		// WAITRESPONSETIME is optional and replaces the default send timeout of 10 when present.
		String SendTimeOut = "10";
		try {
			SendTimeOut = bundle.getString("WAITRESPONSETIME");
		} catch (Exception e) {
		}

		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("SendTimeOut", SendTimeOut);
		// Fixed tuning values that are set here and never read from the bundle.
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("ReadMemorySize", "409600");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("WindowsSize", "100");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("ResponseSize", "100");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("BothIdleTime", "10");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("SendSleepTime", "1");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("StartModel", "W");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("SendThreadCount", "1");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings().add("QuickSend", "False");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("IsOutGatherWindowsState", "False");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("IsOutCurrentWindowsState", "False");
		cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
				.add("IsOutCurrentInOutState", "False");

		// 将配置信息put到配置文件中
		DataCheckArgs _SN_DataCheckArgs = new DataCheckArgs();
		// Shared sn rule: four letters or digits, three letters or digits, four digits and four
		// uppercase letters, joined by hyphens.
		_SN_DataCheckArgs.name = "sn";
		_SN_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){4,4}-([0-9]|[A-Z]|[a-z]){3,3}-[0-9]{4,4}-[A-Z]{4,4}";
		_SN_DataCheckArgs.max = 30;
		_SN_DataCheckArgs.min = 19;

		// Password and key rules both accept 1 to 100 ASCII letters or digits.
		DataCheckArgs _Password_DataCheckArgs = new DataCheckArgs();
		_Password_DataCheckArgs.name = "password";
		_Password_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){1,100}";
		_Password_DataCheckArgs.max = 100;
		_Password_DataCheckArgs.min = 1;

		DataCheckArgs _KEY_DataCheckArgs = new DataCheckArgs();
		_KEY_DataCheckArgs.name = "key";
		_KEY_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){1,100}";
		_KEY_DataCheckArgs.max = 100;
		_KEY_DataCheckArgs.min = 1;

		// Order matters: the switch below picks each method's extra fields by its position in this
		// array, so inserting a name shifts every later case.
		String[] method = { "Activation", "UnActivation", "MOForward", "CancelMOForward",
				"EnterpriseAdd", "PasswordUpdate", "EachFee", "GetBalance", "SendMessage",
				"ReportGet", "MOGet", "ChargeUp" };
		DataCheckSettings _DataCheckSettings = new DataCheckSettings();
		for (int i = 0; i < method.length; i++) {
			// Each method gets a fresh DataCheckInfo, but the sn, password and key rule objects
			// are the same instances in every one, so editing one rule changes it for all twelve
			// methods.
			DataCheckInfo _DataCheckInfo = new DataCheckInfo();
			_DataCheckInfo.ArgsList.put(_SN_DataCheckArgs.name, _SN_DataCheckArgs);
			_DataCheckInfo.ArgsList.put(_Password_DataCheckArgs.name, _Password_DataCheckArgs);
			_DataCheckInfo.ArgsList.put(_KEY_DataCheckArgs.name, _KEY_DataCheckArgs);
			// Cases 0, 1, 3, 7, 9 and 10 (Activation, UnActivation, CancelMOForward, GetBalance,
			// ReportGet, MOGet) add nothing, so those methods check only sn, password and key.
			switch (i) {
			case 0:
				break;
			case 1:
				break;
			// MOForward also checks a number field of 1 to 10 characters, with an empty pattern.
			case 2: {
				DataCheckArgs _Number_DataCheckArgs = new DataCheckArgs();
				_Number_DataCheckArgs.name = "number";
				_Number_DataCheckArgs.regex = "";
				_Number_DataCheckArgs.min = 1;
				_Number_DataCheckArgs.max = 10;
				_DataCheckInfo.ArgsList.put(_Number_DataCheckArgs.name, _Number_DataCheckArgs);
				break;
			}
			case 3: {
				break;
			}
			// EnterpriseAdd adds the enterprise profile fields. Most allow empty values (min 0),
			// while MobileTel's pattern requires exactly 11 digits.
			case 4: {
				DataCheckArgs _Addr_DataCheckArgs = new DataCheckArgs();
				_Addr_DataCheckArgs.name = "Addr";
				_Addr_DataCheckArgs.regex = ".{0,80}";
				_Addr_DataCheckArgs.max = 80;
				_Addr_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_Addr_DataCheckArgs.name, _Addr_DataCheckArgs);
				DataCheckArgs _CnName_DataCheckArgs = new DataCheckArgs();
				_CnName_DataCheckArgs.name = "CnName";
				_CnName_DataCheckArgs.regex = ".{0,80}";
				_CnName_DataCheckArgs.max = 80;
				_CnName_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList
						.put(_CnName_DataCheckArgs.name, _CnName_DataCheckArgs);
				DataCheckArgs _CsName_DataCheckArgs = new DataCheckArgs();
				_CsName_DataCheckArgs.name = "CsName";
				_CsName_DataCheckArgs.regex = ".{0,30}";
				_CsName_DataCheckArgs.max = 30;
				_CsName_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList
						.put(_CsName_DataCheckArgs.name, _CsName_DataCheckArgs);
				DataCheckArgs _Email_DataCheckArgs = new DataCheckArgs();
				_Email_DataCheckArgs.name = "Email";
				_Email_DataCheckArgs.regex = ".{0,60}";
				_Email_DataCheckArgs.max = 60;
				_Email_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_Email_DataCheckArgs.name, _Email_DataCheckArgs);
				DataCheckArgs _EnName_DataCheckArgs = new DataCheckArgs();
				_EnName_DataCheckArgs.name = "EnName";
				_EnName_DataCheckArgs.regex = ".{0,255}";
				_EnName_DataCheckArgs.max = 30;
				_EnName_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList
						.put(_EnName_DataCheckArgs.name, _EnName_DataCheckArgs);
				DataCheckArgs _EsName_DataCheckArgs = new DataCheckArgs();
				_EsName_DataCheckArgs.name = "EsName";
				_EsName_DataCheckArgs.regex = ".{0,128}";
				_EsName_DataCheckArgs.max = 128;
				_EsName_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList
						.put(_EsName_DataCheckArgs.name, _EsName_DataCheckArgs);
				DataCheckArgs _Fax_DataCheckArgs = new DataCheckArgs();
				_Fax_DataCheckArgs.name = "Fax";
				_Fax_DataCheckArgs.regex = ".{0,20}";
				_Fax_DataCheckArgs.max = 20;
				_Fax_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_Fax_DataCheckArgs.name, _Fax_DataCheckArgs);
				DataCheckArgs _LinkMan_DataCheckArgs = new DataCheckArgs();
				_LinkMan_DataCheckArgs.name = "LinkMan";
				_LinkMan_DataCheckArgs.regex = ".{0,20}";
				_LinkMan_DataCheckArgs.max = 20;
				_LinkMan_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_LinkMan_DataCheckArgs.name,
						_LinkMan_DataCheckArgs);
				DataCheckArgs _MobileTel_DataCheckArgs = new DataCheckArgs();
				_MobileTel_DataCheckArgs.name = "MobileTel";
				_MobileTel_DataCheckArgs.regex = "[0-9]{11,11}";
				_MobileTel_DataCheckArgs.max = 11;
				_MobileTel_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_MobileTel_DataCheckArgs.name,
						_MobileTel_DataCheckArgs);
				DataCheckArgs _PostCode_DataCheckArgs = new DataCheckArgs();
				_PostCode_DataCheckArgs.name = "PostCode";
				_PostCode_DataCheckArgs.regex = "[0-9]{0,6}";
				_PostCode_DataCheckArgs.max = 6;
				_PostCode_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_PostCode_DataCheckArgs.name,
						_PostCode_DataCheckArgs);
				break;
			}
			// PasswordUpdate limits the new password to 1 to 10 letters or digits, fewer than the
			// 100 allowed for the current password.
			case 5: {
				DataCheckArgs _NewPassword_DataCheckArgs = new DataCheckArgs();
				_NewPassword_DataCheckArgs.name = "newPassword";
				_NewPassword_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){1,10}";
				_NewPassword_DataCheckArgs.max = 10;
				_NewPassword_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_NewPassword_DataCheckArgs.name,
						_NewPassword_DataCheckArgs);
				break;
			}
			case 6: {
				DataCheckArgs _EachFeeNumber_DataCheckArgs = new DataCheckArgs();
				_EachFeeNumber_DataCheckArgs.name = "number";
				_EachFeeNumber_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){1,10}";
				_EachFeeNumber_DataCheckArgs.max = 10;
				_EachFeeNumber_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_EachFeeNumber_DataCheckArgs.name,
						_EachFeeNumber_DataCheckArgs);
				break;
			}
			case 7: {
				break;
			}
			// SendMessage adds the message fields. For example, a priority of 3 matches [0-5]
			// exactly once, and content may be 1 to 2000 characters.
			case 8: {
				DataCheckArgs _AddSerial_DataCheckArgs = new DataCheckArgs();
				_AddSerial_DataCheckArgs.name = "AddSerial";
				_AddSerial_DataCheckArgs.regex = "[0-9]{0,15}";
				_AddSerial_DataCheckArgs.max = 15;
				_AddSerial_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_AddSerial_DataCheckArgs.name,
						_AddSerial_DataCheckArgs);
				DataCheckArgs _SmsPriority_DataCheckArgs = new DataCheckArgs();
				_SmsPriority_DataCheckArgs.name = "SmsPriority";
				_SmsPriority_DataCheckArgs.regex = "[0-5]{1,1}";
				_SmsPriority_DataCheckArgs.max = 5;
				_SmsPriority_DataCheckArgs.min = 0;
				_DataCheckInfo.ArgsList.put(_SmsPriority_DataCheckArgs.name,
						_SmsPriority_DataCheckArgs);
				DataCheckArgs _Mobile_DataCheckArgs = new DataCheckArgs();
				_Mobile_DataCheckArgs.name = "Mobile";
				_Mobile_DataCheckArgs.regex = "^[0|1]{1,1}[0-9]{1,10}$";
				_Mobile_DataCheckArgs.max = 1000;
				_Mobile_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_Mobile_DataCheckArgs.name, _Mobile_DataCheckArgs);
				DataCheckArgs _SeqId_DataCheckArgs = new DataCheckArgs();
				_SeqId_DataCheckArgs.name = "SeqId";
				_SeqId_DataCheckArgs.regex = "[0-9223372036854775807]\\d";
				_SeqId_DataCheckArgs.max = 19;
				_SeqId_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList
						.put(_SeqId_DataCheckArgs.name, _SeqId_DataCheckArgs);
				DataCheckArgs _SmsContent_DataCheckArgs = new DataCheckArgs();
				_SmsContent_DataCheckArgs.name = "SmsContent";
				_SmsContent_DataCheckArgs.regex = ".{1,2000}";
				_SmsContent_DataCheckArgs.max = 2000;
				_SmsContent_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_SmsContent_DataCheckArgs.name,
						_SmsContent_DataCheckArgs);
				DataCheckArgs _PackSendSize_DataCheckArgs = new DataCheckArgs();
				_PackSendSize_DataCheckArgs.name = "PackSendSize";
				_PackSendSize_DataCheckArgs.regex = "[1,200]{1,1}";
				_PackSendSize_DataCheckArgs.max = 3;
				_PackSendSize_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_PackSendSize_DataCheckArgs.name,
						_PackSendSize_DataCheckArgs);
				break;
			}
			case 9: {
				break;
			}
			case 10: {
				break;
			}
			// ChargeUp checks the card number and the card password, both made of letters or
			// digits.
			case 11: {
				DataCheckArgs _carNumber_DataCheckArgs = new DataCheckArgs();
				_carNumber_DataCheckArgs.name = "carNumber";
				_carNumber_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){1,20}";
				_carNumber_DataCheckArgs.max = 40;
				_carNumber_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_carNumber_DataCheckArgs.name, _carNumber_DataCheckArgs);
				DataCheckArgs _carPassword_DataCheckArgs = new DataCheckArgs();
				_carPassword_DataCheckArgs.name = "carPassword";
				_carPassword_DataCheckArgs.regex = "([0-9]|[A-Z]|[a-z]){1,40}";
				_carPassword_DataCheckArgs.max = 40;
				_carPassword_DataCheckArgs.min = 1;
				_DataCheckInfo.ArgsList.put(_carPassword_DataCheckArgs.name, _carPassword_DataCheckArgs);
				break;
			}
			}
			// Stored under the method name. For i = 8 the key is SendMessage, which gets the six
			// message rules added above.
			_DataCheckSettings.DataList.put(method[i], _DataCheckInfo);
		}
		// Hands the full rule set to the configuration before any client instance exists.
		cn.alrinix.common.XMLConfig.GetXMLConfig().PutInit(_DataCheckSettings);
		// The queue must exist before the next line, because the constructor starts the thread,
		// and the thread polls sendQueue at once.
		sendQueue = new ConcurrentLinkedQueue<SendPack>();
		client = new ClientAdapter();
	}

	private ClientAdapter() {
		// Instantiates the class named by the SDKClientImpl setting. This depends on the static
		// block having registered that setting first.
		_SMSClient = (ISDKInterface) cn.alrinix.util.BinManager
				.GetBinManager()
				.GetOjbectInstance(
						cn.alrinix.common.XMLConfig.GetXMLConfig().AppSettings()
								.getProperty("SDKClientImpl"));
		// The name is set and the thread started here, so every instance runs its own send loop
		// over the one shared queue.
		setName("_Task_Client_Adapter_AsynSendPack");
		start();
	}

	/**
	 * Enqueues without blocking. It returns false and adds nothing when 100 or more packs are
	 * already waiting, so the caller must retry or report the refusal. The list and listener are
	 * stored as given, and asynSendPack later clears that same list.
	 */
	public boolean addSendQueue(String sn, String key, String pwd,
			ArrayList<MtModeInfo> dataList, ReceiveMessageListener rml) {
		boolean addResult = false;
		// Example: with 99 packs waiting, this pack is added and the size becomes 100, so the next
		// call returns false.
		if (sendQueue.size() < 100) {
			SendPack sendPack = new SendPack(sn, key, pwd, dataList, rml);
			sendQueue.add(sendPack);
			addResult = true;
		}
		return addResult;
	}

	/**
	 * Handles at most one pack per call and relies on the run loop to call it again. The list must
	 * hold at least one item, because both the success path and the failure path read item 0.
	 */
	private void asynSendPack() {
		SendPack sendPack = sendQueue.poll();
		if (sendPack != null) {
			ArrayList<MtModeInfo> mtPack = sendPack.mtPack;
			ReceiveMessageListener rml = sendPack.rml;

			try {

				// Waits until the SDK call returns; only then are the first item's SeqId and
				// Result read. A batch therefore produces one response, for its first message
				// only.
				_SMSClient.SendMessage(sendPack.sn, sendPack.key, sendPack.pwd, sendPack.mtPack);

				ResponseMsg response = new ResponseMsg();
				response.setSmsId(mtPack.get(0).SeqId+"");
				response.setResult(mtPack.get(0).Result+"");
				// The send time is set only on success; the failure response leaves it unset.
				response.setSendTime(System.currentTimeMillis());
				rml.onReceive(response);
				// Clears the caller's own list, the same object that was passed to addSendQueue.
				mtPack.clear();
				mtPack = null;

			} catch (Exception e) {
				// Any failure, including from the send or the listener, is reported as result
				// SEND_TIME_OUT (303) with the first item's SeqId.
				ResponseMsg rm = new ResponseMsg();
				rm.setResult(SDKErrCode.SEND_TIME_OUT + "");
				rm.setSmsId(mtPack.get(0).SeqId +"");
				rml.onReceive(rm);
				mtPack.clear();
				mtPack = null;
			}
		} else {
			// When the queue is empty, sleeping one second keeps the loop from spinning. A newly
			// queued pack may therefore wait up to a second before it is sent.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				
			}
		}
	}

	/**
	 * Loops until XMLConfig.RUNFLAG becomes false. The flag is checked only between calls, so a
	 * sleep or send already in progress finishes first. Any exception from one pack is swallowed
	 * so the loop keeps running.
	 */
	public void run() {

		while (cn.alrinix.common.XMLConfig.RUNFLAG) {
			try {
				asynSendPack();
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Returns the instance built by the static block; the synchronized null check creates a new
	 * one only if that field is still null.
	 */
	public static synchronized ClientAdapter AsynClientAdapterInit() {
		if(client==null){
			client = new ClientAdapter();
		}
		
		return client;
	}

	/**
	 * Empty entry point. Running it still loads the class, which runs the static setup and starts
	 * the send thread.
	 */
	public static void main(String[] args) {
	}

}
