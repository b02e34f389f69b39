/*
 * Holds the serial number, card number, key and card password for a charge-up, and is only
 * serialized, since byteToObject is empty. objectTobyte joins the four trimmed fields in that
 * order.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 充值请求
 * 
 */
public class ChargeUp_Req extends ICharMessage {

	/**
	 * 软件序列号 B
	 */
	public String SoftwareSerialNo = "";

	/**
	 * 卡号 B
	 */
	public String CardNo = "";

	/**
	 * 密钥 B
	 */
	public String PrivateKey = "";

	/**
	 * 充值卡密码 B
	 */
	public String CardPass = "";

	/**
	 * 字节转化为对象
	 * 
	 * @param Content
	 */
	@Override
	public void byteToObject(String Content) {

	}

	/**
	 * 将对象转化为二进制
	 */
	@Override
	public void objectTobyte() {
		try {
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer.append(this.SoftwareSerialNo.trim()).append(",")
					.append(this.CardNo.trim()).append(",")
					.append(this.PrivateKey.trim()).append(",")
					.append(this.CardPass.trim());
			String message = sbBuffer.toString();
			sbBuffer = null;

			// The body, for example "S,C,K,P", is wrapped with command code C004 and Seq_ID as
			// text. It is encoded in the default charset into bitContent, and exceptions are only
			// printed.
			message = GetRequest.GetRequestMessage("SYNC", message, "C004",
					Seq_ID + "", "SYNC@");

			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		// Only SoftwareSerialNo is shown. The card number, key and card password are left out.
		String formatString = "SoftwareSerialNo=%s\t";

		return String.format(formatString, this.SoftwareSerialNo);
	}

}
