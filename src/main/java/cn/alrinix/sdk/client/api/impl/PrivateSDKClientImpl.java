/*
 * Implements the SDK client on top of a gateway object chosen by the "GateWay" configuration
 * setting, which each instance initializes and starts once. Most operations check their inputs
 * with Verify, fill a request object, encode it with objectTobyte and hand its bitContent to the
 * gateway under a string key, usually a fresh MessageId sequence number. Synchronous calls block
 * until the gateway fills in resultCode or responseObject, then return that code or the integer
 * under "result" in the reply context. AsyncSendSMS and the two listener setters pass work to the
 * gateway without waiting, so those outcomes come back through the registered MO_Report and
 * SendResponse objects.
 */
package cn.alrinix.sdk.client.api.impl;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.process.emaysms.message.Activation_Req;
import cn.alrinix.process.emaysms.message.Balance_Req;
import cn.alrinix.process.emaysms.message.CancelMOForward_Req;
import cn.alrinix.process.emaysms.message.ChargeUp_Req;
import cn.alrinix.process.emaysms.message.MO_Req;
import cn.alrinix.process.emaysms.message.PasswordUpdate_Req;
import cn.alrinix.process.emaysms.message.RegistDetailInfo_Req;
import cn.alrinix.process.emaysms.message.Report_Req;
import cn.alrinix.process.emaysms.message.SetMOForward_Req;
import cn.alrinix.process.emaysms.message.Submit_Req;
import cn.alrinix.process.emaysms.message.UnActivation_Req;
import cn.alrinix.process.emaysms.util.Base64;
import cn.alrinix.sdk.client.api.MO;
import cn.alrinix.sdk.client.api.SDKClient;
import cn.alrinix.sdk.client.api.StatusReport;
import cn.alrinix.sdk.common.SDKErrCode;
import cn.alrinix.sdk.communication.util.Verify;
import cn.alrinix.sdk.exceptions.ErrorMobilesException;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.sms.framework.MO_Report;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.sms.util.MessageId;
import cn.alrinix.util.BinManager;
import cn.alrinix.util.SystemClientErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PrivateSDKClientImpl implements SDKClient {
	/**
	 * Shared "task" log4j logger, used for the password and mobile validation warnings and the
	 * content-length messages.
	 */
	Logger logger = Logger.getLogger("task");
	/**
	 * Resolved through BinManager from the "GateWay" app setting during field initialization, so
	 * it exists before the constructor body runs.
	 */
	IGateWay _IGateWay = (IGateWay) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("GateWay"));

	/**
	 * Init is called before Start. An exception from either is only printed, so the client is
	 * still constructed and later calls go to a gateway that may not have started.
	 */
	public PrivateSDKClientImpl() {
		try {
			_IGateWay.Init();
			_IGateWay.Start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blocks the caller until the gateway has answered this SendMessageInfo (a reply or a nonzero
	 * resultCode), so a notify that comes before the wait is not lost. An interrupt is printed and
	 * the object is returned as it stands.
	 */
	private SendMessageInfo SendMessage(Object sendObject, String sendKey, byte[] sendContent) {
		SendMessageInfo _SendMessageInfo = new SendMessageInfo();
		_SendMessageInfo.sendObject = sendObject;
		_SendMessageInfo.sendKey = sendKey;
		_SendMessageInfo.sendContent = sendContent;

		_IGateWay.Send(_SendMessageInfo);
		synchronized (_SendMessageInfo) {
			try {
				while (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject == null) {
					_SendMessageInfo.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// After an interrupt the object can still hold resultCode 0 and no responseObject. The
		// callers then return 0, a balance of 0, or an empty list.
		return _SendMessageInfo;
	}

	@Override
	public int registEx(String softwareSerialNo, String key, String serialpass) {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);
		serialpass = Verify.propertiesVerify(serialpass);

		Activation_Req _Activation_Req = new Activation_Req();
		_Activation_Req.SoftwareSerialNo = softwareSerialNo;
		_Activation_Req.PrivateKey = key;
		_Activation_Req.SerialPwd = serialpass;
		// The sequence number is also the send key below, as its decimal string.
		_Activation_Req.Seq_ID = MessageId.GetMessageId().GetID();
		_Activation_Req.Version = XMLConfig.GetXMLConfig().AppSettings().getProperty("VERSION");
		_Activation_Req.objectTobyte();

		SendMessageInfo _SendMessageInfo = SendMessage(_Activation_Req, _Activation_Req.Seq_ID + "", _Activation_Req.bitContent);
		int result = 0;
		// A reply is read only when the gateway set no error code, and its "result" entry must
		// parse as an int or NumberFormatException leaves this method. A nonzero gateway code is
		// returned unchanged, so callers get gateway codes and server codes in the same int.
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	private void AsyncSendMessage(Object sendObject, String sendKey, byte[] sendContent) {
		SendMessageInfo _SendMessageInfo = new SendMessageInfo();
		// This SendMessageInfo is marked IsSync false and is never waited on, so nothing here
		// reads its resultCode or responseObject.
		_SendMessageInfo.IsSync = false;
		_SendMessageInfo.sendObject = sendObject;
		_SendMessageInfo.sendKey = sendKey;
		_SendMessageInfo.sendContent = sendContent;
		_IGateWay.Send(_SendMessageInfo);
	}

	/**
	 * Returns 309 for oversized content and 307 for bad mobiles, both before anything is sent. Any
	 * exception while building or waiting is printed and answered with SystemClientException.
	 */
	@Override
	public int SendSMS(String softwareSerialNo, String key, String SerialPwd, String[] mobiles, String sendTime, String smsContent, String addSerial, String srcCharset, int smsPriority, long smsId) {
		// Created before the try so the catch can store SystemClientException on it and the shared
		// result decoding below still runs.
		SendMessageInfo _SendMessageInfo = new SendMessageInfo();
		try {
			softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
			key = Verify.propertiesVerify(key);
			smsContent = Verify.propertiesVerify(smsContent);
			addSerial = Verify.maxLang(addSerial, 15, "附加码");
			srcCharset = Verify.propertiesVerify(srcCharset);

			// 判断短信内容长度是否有效
			if (isContentOverflow(smsContent)) {
				return SDKErrCode.ContentLength_ERROR;
			}
			String tmpmobiles = "";
			try {
				tmpmobiles = Verify.mobilesVerify(mobiles);
			} catch (ErrorMobilesException e) {
				return SDKErrCode.MOBILES_ERROR;
			}

			Submit_Req _Submit = new Submit_Req();
			_Submit.SeqId = smsId;
			_Submit.SendTime = sendTime;
			_Submit.SoftwareSerialNo = softwareSerialNo;
			_Submit.PrivateKey = key;
			_Submit.SerialPwd = SerialPwd;
			_Submit.Mobiles = tmpmobiles;
			_Submit.Mobile = mobiles;
			_Submit.SmsContent = smsContent;
			_Submit.SmsPriority = smsPriority;
			// SrcCharset is always sent as GBK. The srcCharset argument is verified above, but its
			// value is not used in the request.
			_Submit.SrcCharset = "GBK";
			_Submit.AddSerial = addSerial;
			// The caller's smsId becomes both the request sequence id and, as a string, the send
			// key handed to the gateway.
			_Submit.Seq_ID = _Submit.SeqId;
			_Submit.sendsmsidString = _Submit.Seq_ID + "";
			_Submit.objectTobyte();
			_SendMessageInfo.sendObject = _Submit;
			_SendMessageInfo.sendKey = _Submit.Seq_ID + "";
			_SendMessageInfo.sendContent = _Submit.bitContent;

			// Same wait loop as SendMessage, written inline so an InterruptedException falls to
			// the outer catch and becomes SystemClientException rather than a result of 0.
			_IGateWay.Send(_SendMessageInfo);
			synchronized (_SendMessageInfo) {
				while (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject == null) {
					_SendMessageInfo.wait();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			_SendMessageInfo.resultCode = SystemClientErrorCode.SystemClientException;
		}
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	/**
	 * Returns 309 or 307 on failed validation and SystemClientException when building or sending
	 * throws. Otherwise it returns 0, and the outcome arrives later through the gateway.
	 */
	@Override
	public int AsyncSendSMS(String softwareSerialNo, String key, String SerialPwd, String[] mobiles, String sendTime, String smsContent, String addSerial, String srcCharset, int smsPriority, long smsId) {
		// Stays 0 unless the catch runs. The validation failures return their own codes directly.
		int result = 0;
		try {
			softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
			key = Verify.propertiesVerify(key);

			// 判断短信内容长度是否有效
			if (isContentOverflow(smsContent)) {
				return SDKErrCode.ContentLength_ERROR;
			}
			String tmpmobiles = "";
			try {
				tmpmobiles = Verify.mobilesVerify(mobiles);
			} catch (ErrorMobilesException e) {
				return SDKErrCode.MOBILES_ERROR;
			}

			Submit_Req _Submit = new Submit_Req();
			_Submit.SendTime = sendTime;
			_Submit.SeqId = smsId;
			_Submit.SoftwareSerialNo = softwareSerialNo;
			_Submit.PrivateKey = key;
			_Submit.SerialPwd = SerialPwd;
			_Submit.Mobiles = tmpmobiles;
			_Submit.Mobile = mobiles;
			_Submit.SmsContent = smsContent;
			_Submit.SmsPriority = smsPriority;
			_Submit.SrcCharset = "GBK";
			_Submit.AddSerial = addSerial;
			_Submit.Seq_ID = _Submit.SeqId;
			// Unlike SendSMS, the send key passed to AsyncSendMessage is a fresh MessageId value,
			// while Seq_ID still carries smsId.
			_Submit.sendsmsidString = MessageId.GetMessageId().GetID() + "";
			_Submit.objectTobyte();
			AsyncSendMessage(_Submit, _Submit.sendsmsidString, _Submit.bitContent);

		} catch (Exception e) {
			e.printStackTrace();
			result = SystemClientErrorCode.SystemClientException;
		}
		return result;
	}

	@Override
	public int chargeUp(String softwareSerialNo, String key, String cardNo, String cardPass) {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);
		cardNo = Verify.propertiesVerify(cardNo);
		cardPass = Verify.propertiesVerify(cardPass);

		ChargeUp_Req _SendMessage = new ChargeUp_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.CardNo = cardNo;
		_SendMessage.CardPass = cardPass;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();

		// Blocks like registEx and decodes the reply the same way.
		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	@Override
	public int logout(String softwareSerialNo, String key) {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);

		UnActivation_Req _SendMessage = new UnActivation_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();

		// Blocks until answered, and returns the gateway code or the server's "result" exactly as
		// registEx does.
		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	@Override
	public int registDetailInfo(String softwareSerialNo, String key, String eName, String linkMan, String phoneNum, String mobile, String email, String fax, String address, String postcode) {
		// All eight contact fields must be non-null and non-empty, else DATA_IsNULL_ERR. Only then
		// are the length caps checked; for example, a 7-character postcode gives DATA_Length_ERR.
		// softwareSerialNo and key are not passed through Verify in this method.
		if (eName != null && linkMan != null && phoneNum != null && mobile != null && email != null && fax != null && address != null && postcode != null
				&& !"".equals(eName) && !"".equals(linkMan) && !"".equals(phoneNum) && !"".equals(mobile) && !"".equals(email) && !"".equals(fax) && !"".equals(address)
				&& !"".equals(postcode)) {
			if (linkMan.length() > 20 || eName.length() > 255 || phoneNum.length() > 20 || mobile.length() > 20 || email.length() > 60 || fax.length() > 20 || address.length() > 80
					|| postcode.length() > 6) {
				return SDKErrCode.DATA_Length_ERR;
			}
		} else {
			return SDKErrCode.DATA_IsNULL_ERR;
		}

		String tmpmobiles = "";
		try {
			// The single-string mobilesVerify overload is used here. Its normalized output, not
			// the raw mobile argument, is sent as LinkMobile.
			tmpmobiles = Verify.mobilesVerify(mobile);
		} catch (ErrorMobilesException e) {
			return SDKErrCode.MOBILES_ERROR;
		}

		RegistDetailInfo_Req _SendMessage = new RegistDetailInfo_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.EnterpriseName = eName;
		_SendMessage.LinkMan = linkMan;
		_SendMessage.LinkPhone = phoneNum;
		_SendMessage.LinkMobile = tmpmobiles;
		_SendMessage.Email = email;
		_SendMessage.Fax = fax;
		_SendMessage.Address = address;
		_SendMessage.PostCode = postcode;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();

		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	@Override
	public int serialPwdUpd(String softwareSerialNo, String key, String serialPwd, String serialPwdNew) {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);

		// A null serialPwdNew throws NullPointerException here. The new password must be at most 6
		// characters and parse as an int. Integer.parseInt also accepts a sign, so "-12345" (6
		// characters) passes both checks, as does "000123".
		if (serialPwdNew.length() > 6) {
			return SDKErrCode.DATA_Length_ERR;
		}

		try {
			Integer.parseInt(serialPwdNew);
		} catch (NumberFormatException e) {
			logger.warn("修改的密码必须为数字!");
			return SDKErrCode.NUMBERFORMAT_ERROR;
		}

		PasswordUpdate_Req _SendMessage = new PasswordUpdate_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.SerialPwd = serialPwd;
		_SendMessage.SerialPwdNew = serialPwdNew;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();

		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	@Override
	public int setMOForward(String softwareSerialNo, String key, String forwardMobile) {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);
		forwardMobile = Verify.propertiesVerify(forwardMobile);

		String tmpmobiles = "";
		try {
			// The forward numbers come as one comma-separated string and are split before
			// verification. The verified return value is what gets sent as ForwardMobile.
			tmpmobiles = Verify.mobilesVerify(forwardMobile.split(","));
		} catch (ErrorMobilesException e) {
			e.printStackTrace();
			logger.warn(e);
			return SDKErrCode.MOBILES_ERROR;
		}

		SetMOForward_Req _SendMessage = new SetMOForward_Req();
		_SendMessage.ForwardMobile = tmpmobiles;
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();

		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	@Override
	public int cancelMOForward(String softwareSerialNo, String key) {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);

		// Carries only the serial number and key, and the reply is decoded like registEx's.
		CancelMOForward_Req _SendMessage = new CancelMOForward_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.objectTobyte();

		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		int result = 0;
		if (_SendMessageInfo.resultCode == 0 && _SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			result = Integer.parseInt(_IProcess.context.get("result").toString());
		} else {
			result = _SendMessageInfo.resultCode;
		}
		return result;
	}

	@Override
	public double getBalance(String softwareSerialNo, String key) throws Exception {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);

		Balance_Req _SendMessage = new Balance_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();
		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);

		// Only responseObject is checked, so a gateway error code or an interrupted wait comes
		// back as a balance of 0. A non-numeric "result" throws NumberFormatException to the
		// caller.
		return _SendMessageInfo.responseObject != null ? Double.parseDouble((((IProcess) _SendMessageInfo.responseObject).context.get("result").toString())) : 0;
	}

	@Override
	public double getEachFee(String softwareSerialNo, String key) {
		// Fixed value; no request is sent to the gateway.
		return 0.1;
	}

	/**
	 * 获取上行短信
	 */
	@Override
	public List<MO> getMO(String softwareSerialNo, String key) throws Exception {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);

		List<MO> moAList = new ArrayList<MO>();

		MO_Req _SendMessage = new MO_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.objectTobyte();
		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);
		if (_SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			// Everything up to and including the "R001-" marker is dropped before Base64 decoding.
			// If the marker is missing, indexOf gives -1 and substring(4) just drops the first
			// four characters.
			String result = _IProcess.context.get("result").toString();
			String startString = "R001-";
			int startIndex = result.indexOf(startString);
			result = result.substring(startIndex + startString.length());
			result = Base64.base64ToStr(result);

			// The decoded text must split into exactly four comma-separated parts, otherwise an
			// empty list is returned. The records sit in the fourth part, separated by ';'.
			String[] reportList = result.split(",");
			if (reportList.length != 4) {
				return moAList;
			}

			reportList = reportList[3].split(";");
			for (int i = 0; i < reportList.length; i++) {
				// A record with fewer than ten fields throws ArrayIndexOutOfBoundsException, which
				// is printed, and only that record is skipped.
				try {
					MO _MO = new MO();
					// Fields inside a record are separated by '.' and turned into commas here so a
					// single split yields them. Because the outer split must give exactly four
					// parts, records cannot contain commas themselves. Index 2 is Base64 content
					// whose line breaks are removed before decoding.
					reportList[i] = reportList[i].replace(".", ",");
					String[] aMO = reportList[i].split(",");
					_MO.setAddSerial(aMO[5]);
					_MO.setAddSerialRev(aMO[7]);
					_MO.setMobileNumber(aMO[8]);
					_MO.setSentTime(aMO[3]);
					_MO.setSmsContent(Base64.base64ToStr(aMO[2].replaceAll("\n", "")));
					_MO.setChannelnumber(aMO[9]);
					moAList.add(_MO);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return moAList;
		}
		return moAList;
	}

	@Override
	public List<StatusReport> getReport(String softwareSerialNo, String key) throws Exception {
		softwareSerialNo = Verify.propertiesVerify(softwareSerialNo);
		key = Verify.propertiesVerify(key);

		ArrayList<StatusReport> reportAList = new ArrayList<StatusReport>();

		Report_Req _SendMessage = new Report_Req();
		_SendMessage.SoftwareSerialNo = softwareSerialNo;
		_SendMessage.PrivateKey = key;
		_SendMessage.Seq_ID = MessageId.GetMessageId().GetID();
		_SendMessage.objectTobyte();
		SendMessageInfo _SendMessageInfo = SendMessage(_SendMessage, _SendMessage.Seq_ID + "", _SendMessage.bitContent);

		if (_SendMessageInfo.responseObject != null) {
			IProcess _IProcess = (IProcess) _SendMessageInfo.responseObject;
			String result = _IProcess.context.get("result").toString();
			// Same layout as getMO, with an "R002-" marker and the same four-part check.
			String startString = "R002-";
			int startIndex = result.indexOf(startString);
			result = result.substring(startIndex + startString.length());
			result = Base64.base64ToStr(result);

			String[] reportList = result.split(",");
			if (reportList.length != 4) {
				return reportAList;
			}

			reportList = reportList[3].split(";");
			// Unlike getMO there is no per-record catch. A record with fewer than nine fields, or
			// a non-numeric status (index 4) or sequence id (index 5), throws out of the method,
			// and the reports already parsed are not returned.
			for (int i = 0; i < reportList.length; i++) {
				StatusReport rpt = new StatusReport();
				reportList[i] = reportList[i].replace(".", ",");
				String[] aRpt = reportList[i].split(",");

				rpt.setErrorCode(aRpt[0]);
				rpt.setMemo(aRpt[2]);
				rpt.setMobile(aRpt[8]);
				rpt.setReceiveDate(aRpt[3]);
				rpt.setReportStatus(Integer.parseInt(aRpt[4]));
				rpt.setSeqID(Long.parseLong(aRpt[5]));
				rpt.setServiceCodeAdd(aRpt[6]);
				rpt.setSubmitDate(aRpt[7]);

				reportAList.add(rpt);

				System.out.println("收到Report" + rpt.toString());
			}
			return reportAList;
		}
		return reportAList;
	}

	@Override
	public String getVersion() {
		// Read from configuration on every call; this is the same VERSION value that registEx
		// sends.
		return XMLConfig.GetXMLConfig().AppSettings().getProperty("VERSION");
	}

	/**
	 * Compares the GBK byte length with the char length to tell text holding multi-byte characters
	 * from single-byte text, allowing up to 1000 chars for the first and 2000 for the second. For
	 * example, 600 Chinese characters give 600 chars against 1200 bytes and pass, while 1500 ASCII
	 * letters give equal counts and pass under 2000. A null text or an encoding error is printed
	 * and reported as no overflow.
	 */
	private boolean isContentOverflow(String smsText) {
		try {
			if (smsText.length() != smsText.getBytes("gbk").length) {
				if (smsText.length() <= 1000) {
					return false;
				} else {
					logger.info("短信内容长度越界，汉字不能超过500字及符号，英文不能超过1000个字母及符号！");
					return true;
				}
			}

			if (smsText.length() > 2000) {
				logger.info("短信内容长度越界，汉字不能超过500字及符号，英文不能超过1000个字母及符号！");
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The listener is passed straight to the gateway, and this client keeps no reference to it.
	 */
	@Override
	public void SetMO_Report(MO_Report _MO_Report) {
		_IGateWay.SetListenMO_Report(_MO_Report);
	}

	/**
	 * Like SetMO_Report, this forwards the handler to the gateway without storing it here.
	 */
	@Override
	public void SetSendResponse(SendResponse _SendResponse) {
		_IGateWay.SetSendResponse(_SendResponse);
	}
}
