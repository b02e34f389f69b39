/*
 * Holds the serial number, service type and key for fetching status reports, and is only sent,
 * since byteToObject is empty. objectTobyte trims the three fields and joins them with commas.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 获取报告
 * 
 */
public class Report_Req extends ICharMessage {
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
					.append(this.PrivateKey.trim());
			String message = sbBuffer.toString();
			sbBuffer = null;

			// Like MO_Req, this uses "MOANDRPT" as the first argument, but with command code C014,
			// along with Seq_ID as text. The result goes into bitContent in the default charset.
			message = GetRequest.GetRequestMessage("MOANDRPT", message, "C014",
					Seq_ID + "", "SYNC@");

			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		String formatString = "SoftwareSerialNo=%s\tServiceType=%s\tPrivateKey=%s";

		return String.format(formatString, this.SoftwareSerialNo,
				this.ServiceType, this.PrivateKey);
	}
}
