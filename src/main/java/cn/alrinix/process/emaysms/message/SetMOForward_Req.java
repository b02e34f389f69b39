/*
 * Holds a request to forward MO messages to a mobile number: serial number, service type, key and
 * forward number. byteToObject is empty, so the class is only sent.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 上行请求类
 * 
 */
public class SetMOForward_Req extends ICharMessage {
	/**
	 * 软件序列号 B
	 */
	public String SoftwareSerialNo = "";

	/**
	 * 服务类型 B
	 */
	public String ServiceType = "01";

	/**
	 * 密钥 B
	 */
	public String PrivateKey = "";

	/**
	 * 转发手机号码 B
	 */
	public String ForwardMobile = "";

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
					.append(this.ServiceType.trim()).append(",")
					.append(this.PrivateKey.trim()).append(",")
					.append(this.ForwardMobile.trim());
			String message = sbBuffer.toString();
			sbBuffer = null;

			// The trimmed, comma-joined body, for example "S,01,K,139", is wrapped with command
			// code C010 and Seq_ID as text. It is stored in bitContent in the default charset.
			message = GetRequest.GetRequestMessage("SYNC", message, "C010",
					Seq_ID + "", "SYNC@");

			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		String formatString = "SoftwareSerialNo=%s\tServiceType=%s\tPrivateKey=%s\tForwardMobile=%s\t";

		return String.format(formatString, this.SoftwareSerialNo,
				this.ServiceType, this.PrivateKey, this.ForwardMobile);
	}

}
