/*
 * Adapts the SMS SDK client to the ISDKInterface account and messaging calls, turning each SDK
 * exception into an error code, a zero or a null. Account calls such as activation, logout, MO
 * forwarding, password change and recharge go straight to the SDKClient. SendMessage is the one
 * stateful path: it registers every MtModeInfo in SendWindows under its SeqId and submits each one
 * asynchronously. It then polls until each record carries a result, which the inner
 * EmaySDK_SendResponse callback writes when a send response arrives. ReportGet and MOGet copy SDK
 * status reports and uplink messages into the model classes.
 */
package cn.alrinix.sms;

import cn.alrinix.emayinterface.ISDKInterface;
import cn.alrinix.model.MoModelInfo;
import cn.alrinix.model.MtModeInfo;
import cn.alrinix.model.ReportModelInfo;
import cn.alrinix.process.emaysms.message.Submit_Req;
import cn.alrinix.sdk.client.api.MO;
import cn.alrinix.sdk.client.api.SDKClient;
import cn.alrinix.sdk.client.api.StatusReport;
import cn.alrinix.sdk.client.api.impl.SDKClientImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.util.MessageId;
import cn.alrinix.util.SystemClientErrorCode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class SMS_Socket_ClientImpl implements ISDKInterface {

	/**
	 * Send-response callback registered on the SDK client; it is the only place that fills in
	 * results for records that SendMessage is waiting on.
	 */
	public class EmaySDK_SendResponse implements SendResponse {

		@Override
		public void SendResponseEvent(SendMessageInfo _SendMessageInfo) {
			// A synchronous send has a thread blocked on the SendMessageInfo monitor, so this
			// branch only wakes it; the result is read by that thread.
			if (_SendMessageInfo.IsSync) {
				try {
					synchronized (_SendMessageInfo) {
						_SendMessageInfo.notifyAll();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// The window is looked up by the Submit_Req's Seq_ID, so a record is updated only
				// when that id equals the SeqId that SendMessage stored.
				Submit_Req _Submit = (Submit_Req) _SendMessageInfo.sendObject;
				if (SendWindows.containsKey(_Submit.Seq_ID)) {
					MtModeInfo _MtModeInfo = SendWindows.get(_Submit.Seq_ID);
					if (_SendMessageInfo.responseObject != null) {
						IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
						// The response processor's context holds the first comma field of the
						// server reply as text, for example "0", which becomes Result 0 and ends
						// the wait in SendMessage.
						_MtModeInfo.Result = Integer.parseInt(_IProcess.context.get("result").toString());
					} else {
						_MtModeInfo.Result = _SendMessageInfo.resultCode;
					}
					// Removing the entry after it has been answered keeps a late or duplicate
					// response for the same id from overwriting the result.
					SendWindows.remove(_Submit.Seq_ID);
				}
			}

		}

	}

	Logger logger = LoggerFactory.getLogger(this.getClass().getName());

	/**
	 * Stays null if the SDK client constructor throws, and every later call then fails into its
	 * catch block.
	 */
	SDKClient _Client = null;

	public SMS_Socket_ClientImpl() {
		try {
			_Client = new SDKClientImpl();
			_Client.SetSendResponse(new EmaySDK_SendResponse());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pending sends keyed by SeqId; Hashtable is synchronized, so the caller thread and the
	 * callback thread can both use it.
	 */
	private Hashtable<Long, MtModeInfo> SendWindows = new Hashtable<>();

	@Override
	public void SetPlatform(String Platform) {
	}

	@Override
	public void SetVersion(String Version) {
	}

	@Override
	public String GetPlatform() {
		return null;
	}

	@Override
	public String GetVersion() {
		return _Client.getVersion();
	}

	@Override
	public int Activation(String sn, String password, String key) {
		int result = 0;
		try {
			// The SDK call takes the key before the password, unlike this method's parameter
			// order.
			result = _Client.registEx(sn, key, password);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public int UnActivation(String sn, String password, String key) {
		int result = 0;
		try {
			result = _Client.logout(sn, key);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public int MOForward(String sn, String password, String key, String[] number) {
		int result = 0;
		try {
			// at most 10 numbers, comma-separated
			String Numbers = "";
			// Joins at most the first 10 numbers with commas and no trailing comma, for example
			// {"a","b","c"} becomes "a,b,c"; an empty array sends "".
			for (int i = 0; i < (number.length > 10 ? 10 : number.length); i++) {
				if (i == (number.length > 10 ? 10 : number.length) - 1) {
					Numbers += number[i];
				} else {
					Numbers += number[i];
					Numbers += ",";
				}
			}
			result = _Client.setMOForward(sn, key, Numbers);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public int CancelMOForward(String sn, String password, String key) {
		int result = 0;
		try {
			result = _Client.cancelMOForward(sn, key);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public int EnterpriseAdd(String sn, String password, String key, String Addr, String CnName, String CsName, String Email, String EnName, String EsName, String Fax, String LinkMan, String MobileTel, String PostCode) {
		int result = 0;
		try {
			result = _Client.registDetailInfo(sn, key, CnName, LinkMan, MobileTel, MobileTel, Email, Fax, Addr, PostCode);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public int PasswordUpdate(String sn, String password, String key, String newPassword) {
		int result = 0;
		try {
			result = _Client.serialPwdUpd(sn, key, password, newPassword);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public double EachFee(String sn, String password, String key, String number) {
		return 0;
	}

	@Override
	public double GetBalance(String sn, String password, String key) {
		double result = 0;
		try {
			// Failures only print the stack trace, so an error reads as a balance of 0.
			result = _Client.getBalance(sn, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int SendMessage(String sn, String password, String key, ArrayList<MtModeInfo> dataList) {
		int result = 0;

		// Every record is registered before any send starts, so a response that arrives quickly
		// still finds its window entry; a missing SeqId (0) gets a fresh id.
		for (MtModeInfo mtModeInfo : dataList) {
			if (mtModeInfo.SeqId == 0) {
				mtModeInfo.SeqId = MessageId.GetMessageId().GetID();
			}
			SendWindows.put(mtModeInfo.SeqId, mtModeInfo);
		}

		for (MtModeInfo mtModeInfo : dataList) {
			// A comma-separated Mobile string becomes an array of recipients, and the content is
			// sent as GBK.
			result = _Client.AsyncSendSMS(sn, key, password, mtModeInfo.Mobile.split(","), mtModeInfo.SendTime, mtModeInfo.SmsContent, mtModeInfo.AddSerial, "GBK", mtModeInfo.SmsPriority, mtModeInfo.SeqId);
			// A non-zero return means the submit failed at once; no response will come, so the
			// entry is dropped and the code stored as the final result.
			if (result != 0) {
				SendWindows.remove(mtModeInfo.SeqId);
				mtModeInfo.Result = result;
			}
		}

		// wait until every message has a result (-1 means still pending)
		while (true) {
			boolean isok = false;
			// Polls every 10 ms and leaves only when no record still has Result -1.
			for (MtModeInfo mtModeInfo : dataList) {
				if (mtModeInfo.Result != -1)
					isok = true;
				else {
					isok = false;
					break;
				}
			}
			if (isok) {
				// The value returned is the code from the last AsyncSendSMS call, not the combined
				// outcome; callers read per-message results from each MtModeInfo.
				return result;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public List<ReportModelInfo> ReportGet(String sn, String password, String key) {
		List<ReportModelInfo> _ReportList = null;
		try {
			List<StatusReport> reports = _Client.getReport(sn, key);
			// Returns null rather than an empty list when there are no reports or the call throws.
			if (reports != null && reports.size() > 0) {
				_ReportList = new ArrayList<>(reports.size());
				Iterator<StatusReport> it = reports.iterator();
				while (it.hasNext()) {
					StatusReport report = it.next();
					ReportModelInfo _ReportModelInfo = new ReportModelInfo();
					_ReportModelInfo.SeqId = report.getSeqID();
					_ReportModelInfo.Mobile = report.getMobile();
					_ReportModelInfo.SubmitDate = report.getSubmitDate();
					_ReportModelInfo.ErrorCode = report.getErrorCode();
					// The numeric status is turned into text by concatenation.
					_ReportModelInfo.ReportStatus = report.getReportStatus() + "";
					_ReportModelInfo.ReceiveDate = report.getReceiveDate();
					_ReportList.add(_ReportModelInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _ReportList;
	}

	@Override
	public List<MoModelInfo> MOGet(String sn, String password, String key) {
		List<MoModelInfo> _MoList = null;
		try {
			List<MO> mos = _Client.getMO(sn, key);
			// As with reports, no uplink messages or an exception both produce null.
			if (mos != null && mos.size() > 0) {
				_MoList = new ArrayList<>(mos.size());
				Iterator<MO> it = mos.iterator();
				while (it.hasNext()) {
					MO mo = it.next();
					MoModelInfo _MoModelInfo = new MoModelInfo();
					_MoModelInfo.AddSerial = mo.getAddSerial();
					_MoModelInfo.SendTime = mo.getSentTime();
					_MoModelInfo.SMSContent = mo.getSmsContent();
					_MoModelInfo.ChannelNumber = mo.getChannelnumber();
					_MoModelInfo.Mobile = mo.getMobileNumber();
					_MoModelInfo.AddSerialRev = mo.getAddSerialRev();
					_MoList.add(_MoModelInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _MoList;
	}

	@Override
	public int ChargeUp(String sn, String password, String key, String carNumber, String carPassword) {
		int result = 0;
		try {
			result = _Client.chargeUp(sn, key, carNumber, carPassword);
		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	public static void main(String[] args) {
	}
}
