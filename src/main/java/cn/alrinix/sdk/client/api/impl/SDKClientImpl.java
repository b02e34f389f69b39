/*
 * Implements the SDK client interface by handing every call except getEachFee and getVersion,
 * unchanged, to one PrivateSDKClientImpl instance obtained from BinManager's object factory when
 * this object is created. Return codes, balances, message lists and exceptions therefore come
 * straight from that instance. The receive and send-response callbacks set here are also passed to
 * that same instance.
 */
package cn.alrinix.sdk.client.api.impl;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.sdk.client.api.MO;
import cn.alrinix.sdk.client.api.SDKClient;
import cn.alrinix.sdk.client.api.StatusReport;
import cn.alrinix.sms.framework.MO_Report;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.util.BinManager;

import java.util.List;

/**
 * SDK客户端接口实现类
 */
public class SDKClientImpl implements SDKClient {

	//使用对象工厂获取实现类
	PrivateSDKClientImpl _PrivateSDKClientImpl = (PrivateSDKClientImpl) BinManager
			.GetBinManager().GetOjbectInstance(
					PrivateSDKClientImpl.class.getName());

	public int registEx(String softwareSerialNo, String key, String serialpass) {
		return _PrivateSDKClientImpl.registEx(softwareSerialNo, key, serialpass);
	}

	public int SendSMS(String softwareSerialNo, String key, String SerialPwd, String[] mobiles, String sendTime, String smsContent,
			String addSerial, String srcCharset, int smsPriority, long smsId) {
		return _PrivateSDKClientImpl.SendSMS(softwareSerialNo, key, SerialPwd,
				mobiles, sendTime, smsContent, addSerial, srcCharset,
				smsPriority, smsId);
	}
	
	/**
	 * Takes exactly the same arguments as SendSMS; the only difference here is which method of the
	 * delegate is called.
	 */
	public int AsyncSendSMS(String softwareSerialNo, String key, String SerialPwd, String[] mobiles, String sendTime, String smsContent,
			String addSerial, String srcCharset, int smsPriority, long smsId) {
		return _PrivateSDKClientImpl.AsyncSendSMS(softwareSerialNo, key, SerialPwd,
				mobiles, sendTime, smsContent, addSerial, srcCharset,
				smsPriority, smsId);
	}

	public int chargeUp(String softwareSerialNo, String key, String cardNo, String cardPass) {
		return _PrivateSDKClientImpl.chargeUp(softwareSerialNo, key, cardNo, cardPass);
	}

	public int logout(String softwareSerialNo, String key) {
		return _PrivateSDKClientImpl.logout(softwareSerialNo, key);
	}

	public int registDetailInfo(String softwareSerialNo, String key, String eName, String linkMan, String phoneNum,
			String mobile, String email, String fax, String address, String postcode) {
		return _PrivateSDKClientImpl.registDetailInfo(softwareSerialNo, key, 
				eName, linkMan, phoneNum, mobile, email, fax, address, postcode);
	}

	public int serialPwdUpd(String softwareSerialNo, String key, String serialPwd, String serialPwdNew) {
		return _PrivateSDKClientImpl.serialPwdUpd(softwareSerialNo, key, serialPwd, serialPwdNew);
	}

	public int setMOForward(String softwareSerialNo, String key, String forwardMobile) {
		return _PrivateSDKClientImpl.setMOForward(softwareSerialNo, key, forwardMobile);
	}

	public int cancelMOForward(String softwareSerialNo, String key) {
		return _PrivateSDKClientImpl.cancelMOForward(softwareSerialNo, key);
	}

	/**
	 * Any exception thrown by the delegate reaches the caller unchanged, as with getMO and
	 * getReport.
	 */
	public double getBalance(String softwareSerialNo, String key) throws Exception {
		return _PrivateSDKClientImpl.getBalance(softwareSerialNo, key);
	}

	/**
	 * The delegate is never consulted, so every serial number and key gets the same value.
	 */
	public double getEachFee(String softwareSerialNo, String key) {
		// 未实现，返回固定值
		return 0.1;
	}

	public List<MO> getMO(String softwareSerialNo, String key) throws Exception {
		return _PrivateSDKClientImpl.getMO(softwareSerialNo, key);
	}

	public List<StatusReport> getReport(String softwareSerialNo, String key) throws Exception {
		return _PrivateSDKClientImpl.getReport(softwareSerialNo, key);
	}

	/**
	 * Read from the VERSION key of XMLConfig's application settings, not from
	 * SDKProperties.version.
	 */
	public String getVersion() {
		return XMLConfig.GetXMLConfig().AppSettings().getProperty("VERSION");
	}

	/**
	 * No copy is kept here; the callback object goes straight to the delegate, as in
	 * SetSendResponse.
	 */
	public void SetMO_Report(MO_Report _MO_Report) {
		_PrivateSDKClientImpl.SetMO_Report(_MO_Report);
	}

	public void SetSendResponse(SendResponse _SendResponse) {
		_PrivateSDKClientImpl.SetSendResponse(_SendResponse);
	}

}
