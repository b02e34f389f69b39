/*
 * Holds the password change response with the same four fields and order as the request.
 * byteToObject fills the fields by position. objectTobyte joins the trimmed fields with commas and
 * stores the GBK bytes without GetRequest wrapping.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

import java.io.UnsupportedEncodingException;

/**
 * 密码修改反馈类
 * 
 */
public class PasswordUpdate_Resp extends ICharMessage {

	/**
	 * 软件序列号 B
	 */
	public String SoftwareSerialNo = "";

	/**
	 * 旧序列号密码 B
	 */
	public String SerialPwd = "";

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

		// At least four comma-separated parts must be present, or indexing throws. Parts after the
		// fourth are ignored.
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

			// Only UnsupportedEncodingException is caught here, so a runtime exception from an
			// earlier line propagates to the caller.
			this.bitContent = message.getBytes("gbk");
		} catch (UnsupportedEncodingException e) {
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
