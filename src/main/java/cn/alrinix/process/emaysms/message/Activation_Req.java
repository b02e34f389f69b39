/*
 * Holds the fields of an activation request and converts them to and from comma-separated text.
 * byteToObject reads five fields by position. objectTobyte trims the fields, joins them, wraps the
 * text through GetRequest.GetRequestMessage with command code C001 and the inherited Seq_ID, and
 * stores the bytes in bitContent.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 激活请求类
 * 
 */
public class Activation_Req extends ICharMessage {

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
	 * 序列号密码 B
	 */
	public String SerialPwd = "";

	/**
	 * 版本号 B
	 */
	public String Version = "";

	/**
	 * 字节转化为对象
	 * 
	 * @param Content
	 */
	@Override
	public void byteToObject(String Content) {

		// 按“,”分割传入报文

		String[] datas = Content.split(",", -1);

		// Parts 0 to 4 must exist, or indexing throws ArrayIndexOutOfBoundsException. Because
		// split uses limit -1, trailing empty fields are kept, so "S,01,,," still gives five
		// parts.
		this.SoftwareSerialNo = datas[0];
		this.ServiceType = datas[1];
		this.PrivateKey = datas[2];
		this.SerialPwd = datas[3];
		this.Version = datas[4];
	}

	/**
	 * 将对象转化为二进制
	 */
	@Override
	public void objectTobyte() {
		try {
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer
					.append(this.SoftwareSerialNo.trim())
					.append(",")
					.append(this.ServiceType.trim())
					.append(",")
					.append(this.PrivateKey.trim())
					.append(",")
					.append(this.SerialPwd.trim())
					.append(",")
					.append(this.Version.trim());
			
			String message = sbBuffer.toString();
			sbBuffer = null;
			
			message = GetRequest.GetRequestMessage("SYNC", message, "C001",
					Seq_ID + "", "SYNC@");

			// getBytes() with no charset argument uses the platform default encoding. If any step
			// throws, bitContent keeps its earlier value and the exception is only printed.
			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public String toString() {
		String formatString = "SoftwareSerialNo=%s\tServiceType=%s\tPrivateKey=%s\tSerialPwd=%s\t";

		return String.format(formatString, this.SoftwareSerialNo,this.ServiceType,this.PrivateKey,this.SerialPwd);
	}

}
