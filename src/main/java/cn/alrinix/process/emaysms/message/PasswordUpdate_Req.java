/*
 * Holds a password change request: serial number, old password, key and new password, in that
 * order on the wire. byteToObject splits text into the four fields by position. objectTobyte joins
 * the trimmed fields and wraps them with command code C007.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 密码修改
 * 
 */
public class PasswordUpdate_Req extends ICharMessage {

	/**
	 * 软件序列号 B
	 */
	public String SoftwareSerialNo = "";

	/**
	 * 旧序列号密码 B
	 */
	public String SerialPwd = "01";

	/**
	 * 密钥 B
	 */
	public String PrivateKey = "";

	/**
	 * 新序列号密码 B
	 */
	public String SerialPwdNew = "";

	/**
	 * 字节转化为对象
	 * 
	 * @param Content
	 */
	@Override
	public void byteToObject(String Content) {

		// 按“,”分割传入报文

		String[] datas = Content.split(",", -1);

		// At least four parts are needed, or indexing throws. With limit -1, empty fields between
		// or after commas are kept as "".
		this.SoftwareSerialNo = datas[0];
		this.SerialPwd = datas[1];
		this.PrivateKey = datas[2];
		this.SerialPwdNew = datas[3];
	}

	/**
	 * 将对象转化为二进制
	 */
	@Override
	public void objectTobyte() {
		try {
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer.append(this.SoftwareSerialNo.trim()).append(",")
					.append(this.SerialPwd.trim()).append(",")
					.append(this.PrivateKey.trim()).append(",")
					.append(this.SerialPwdNew.trim());
			String message = sbBuffer.toString();
			sbBuffer = null;

			// The body, for example "S,old,K,new", is wrapped with Seq_ID as text. The result is
			// encoded in the default charset into bitContent, and exceptions are only printed.
			message = GetRequest.GetRequestMessage("SYNC", message, "C007",
					Seq_ID + "", "SYNC@");

			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		String formatString = "SoftwareSerialNo=%s\tSerialPwd=%s\tPrivateKey=%s\tSerialPwdNew=%s\t";

		return String.format(formatString, this.SoftwareSerialNo,
				this.SerialPwd, this.PrivateKey, this.SerialPwdNew);
	}
}
