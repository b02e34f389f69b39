/*
 * Holds the activation response as four comma-separated fields. byteToObject fills the fields by
 * position. objectTobyte trims the fields, puts a comma after each one and stores the GBK bytes in
 * bitContent. Unlike the request classes, it does no GetRequest wrapping.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

import java.io.UnsupportedEncodingException;

/**
 * 激活码请求分类 反馈类
 * 
 */
public class Activation_Resp extends ICharMessage {
	/**
	 * 软件序列号 B
	 */
	public String SoftwareSerialNo = "";

	/**
	 * 服务类型 B
	 */
	public String ServiceType = "";

	/**
	 * 密钥 B
	 */
	public String PrivateKey = "";

	/**
	 * 序列号密码 B
	 */
	public String SerialPwd = "";

	/**
	 * 字节转化为对象
	 * 
	 * @param Content
	 */
	@Override
	public void byteToObject(String Content) {

		// 按“,”分割传入报文

		String[] datas = Content.split(",", -1);

		// At least four parts are needed, or indexing throws. Any parts after the fourth are
		// ignored.
		this.SoftwareSerialNo = datas[0];
		this.ServiceType = datas[1];
		this.PrivateKey = datas[2];
		this.SerialPwd = datas[3];
	}

	/**
	 * 将对象转化为二进制
	 */
	@Override
	public void objectTobyte() {
		try {
			StringBuffer sbBuffer = new StringBuffer();
			// Every field, including the last, is followed by a comma, so the fields S, 01, K and
			// P produce "S,01,K,P,".
			sbBuffer.append(this.SoftwareSerialNo.trim()).append(",")
					.append(this.ServiceType.trim()).append(",")
					.append(this.PrivateKey.trim()).append(",")
					.append(this.SerialPwd.trim()).append(",");
			String message = sbBuffer.toString();
			sbBuffer = null;

			this.bitContent = message.getBytes("gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		String formatString = "SoftwareSerialNo=%s\tServiceType=%s\tPrivateKey=%s\tSerialPwd=%s\t";

		return String.format(formatString, this.SoftwareSerialNo,
				this.ServiceType, this.PrivateKey, this.SerialPwd);
	}
}
