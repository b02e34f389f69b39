package cn.alrinix.model;

/**
 * Mt实体类
 * 
 */
public class MtModeInfo {
	/**
	 * 结果代码
	 */
	public int Result =-1;
	
	
	/**
	 * 附加号
	 */
	public String AddSerial = "";

	/**
	 * 短信的优先级 B
	 */
	public int SmsPriority = 5;

	/**
	 * 手机号码，以逗号分隔 B
	 */
	public String Mobile = "";

	/**
	 * 定时发送时间，为空发送的是即时短信 B
	 */
	public String SendTime = "";

	/**
	 * 序列号 B
	 */
	public long SeqId = 0;

	/**
	 * 短信内容
	 */
	public String SmsContent = "";

	/**
	 * 短信源字符集 B
	 */
	public String SrcCharset = "GBK";
}
