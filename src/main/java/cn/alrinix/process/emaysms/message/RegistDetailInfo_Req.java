/*
 * Holds a company registration request: serial number, service type, key, then company name,
 * contact person, phone, mobile, email, fax, address and postcode. objectTobyte joins these eleven
 * trimmed values with commas and wraps them with command code C006. byteToObject is empty, so the
 * class is only sent.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 注册详细信息
 * 
 */
public class RegistDetailInfo_Req extends ICharMessage {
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
	 * 公司名称 B
	 */
	public String EnterpriseName = "";

	/**
	 * 联系人 B
	 */
	public String LinkMan = "";

	/**
	 * 联系电话 B
	 */
	public String LinkPhone = "";

	/**
	 * 联系手机 B
	 */
	public String LinkMobile = "";

	/**
	 * Email B
	 */
	public String Email = "";

	/**
	 * 传真 B
	 */
	public String Fax = "";

	/**
	 * 联系地址 B
	 */
	public String Address = "";

	/**
	 * 邮编 B
	 */
	public String PostCode = "";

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
			// Values are joined without escaping, so a comma inside a value such as Address reads
			// as an extra field boundary to anything that splits the body on commas. The order
			// here matches the order used in toString.
			sbBuffer.append(this.SoftwareSerialNo.trim()).append(",")
					.append(this.ServiceType.trim()).append(",")
					.append(this.PrivateKey.trim()).append(",")
					.append(this.EnterpriseName.trim()).append(",")
					.append(this.LinkMan.trim()).append(",")
					.append(this.LinkPhone.trim()).append(",")
					.append(this.LinkMobile.trim()).append(",")
					.append(this.Email.trim()).append(",")
					.append(this.Fax.trim()).append(",")
					.append(this.Address.trim()).append(",")
					.append(this.PostCode.trim());
			String message = sbBuffer.toString();
			sbBuffer = null;

			// The eleven-field body is wrapped with the "SYNC" arguments and Seq_ID as text. It is
			// then encoded in the platform default charset into bitContent, and any exception is
			// only printed.
			message = GetRequest.GetRequestMessage("SYNC", message, "C006",
					Seq_ID + "", "SYNC@");

			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public String toString() {
		// The eleven %s slots take the eleven arguments below in the same order.
		String formatString = "SoftwareSerialNo=%s\tServiceType=%s\tPrivateKey=%s\tEnterpriseName=%s\tLinkMan=%s\tLinkPhone=%s\tLinkMobile=%s\tEmail=%s\tFax=%s\tAddress=%s\tPostCode=%s\t";

		return String.format(formatString, this.SoftwareSerialNo,
				this.ServiceType, this.PrivateKey, this.EnterpriseName,
				this.LinkMan, this.LinkPhone, this.LinkMobile, this.Email,
				this.Fax, this.Address, this.PostCode);
	}

}
