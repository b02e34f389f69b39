package cn.alrinix.model;

/**
 * 提交参数实体类
 * 
 */
public class MoModelInfo {
	
	/**
	 * 附加号（通道尾号）
	 */
	public String AddSerial = "";

	/**
	 * 附加号反馈（通道尾号）
	 */
	public String AddSerialRev = "";

	/**
	 * 通道总号
	 */
	public String ChannelNumber = "";

	/**
	 * 手机号码
	 */
	public String Mobile = "";

	/**
	 * 发送时间
	 */
	public String SendTime = "";

	/**
	 * 短信内容
	 */
	public String SMSContent = "";
}
