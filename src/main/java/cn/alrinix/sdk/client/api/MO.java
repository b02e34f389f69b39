/*
 * Plain bean for one upstream message: six String fields, each read and written through its own
 * getter and setter with no checks; ClientPlatformTest gets these as UtilList entries from
 * Client.getMOEx.
 */
package cn.alrinix.sdk.client.api;

/**
 * 上行短信
 */
public class MO {
	/**
	 * 附加号（通道尾号）
	 */
	private String AddSerial;
	/**
	 * 附加号反馈
	 */
	private String AddSerialRev;
	/**
	 * 通道号
	 */
	private String Channelnumber;
	/**
	 * 手机号码
	 */
	private String MobileNumber;
	/**
	 * 发送时间
	 */
	private String SentTime;
	/**
	 * 短信内容
	 */
	private String SmsContent;

	public String getAddSerial() {
		return AddSerial;
	}

	public void setAddSerial(String addSerial) {
		// The parameter differs from the field only in the case of its first letter, so this
		// assignment reaches the field; a parameter spelled exactly like the field would shadow
		// it.
		AddSerial = addSerial;
	}

	public String getAddSerialRev() {
		return AddSerialRev;
	}

	public void setAddSerialRev(String addSerialRev) {
		AddSerialRev = addSerialRev;
	}

	public String getChannelnumber() {
		return Channelnumber;
	}

	public void setChannelnumber(String channelnumber) {
		Channelnumber = channelnumber;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}

	public String getSentTime() {
		return SentTime;
	}

	public void setSentTime(String sentTime) {
		SentTime = sentTime;
	}

	public String getSmsContent() {
		return SmsContent;
	}

	public void setSmsContent(String smsContent) {
		SmsContent = smsContent;
	}
}
