/*
 * Result handed to ReceiveMessageListener.onReceive for an asynchronous send; in
 * ClientPlatformTest smsId echoes the id given to asynSendSMS and result is "0" when the platform
 * accepts.
 */
package cn.alrinix.sdk.communication.socket;

/**
 * 异步发送结果
 */
public class ResponseMsg {
	private String smsId;
	private String result;
	private long sendTime;

	public String getSmsId() {
		return smsId;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
}
