package cn.alrinix.sdk.client.api;

import cn.alrinix.sms.framework.MO_Report;
import cn.alrinix.sms.framework.SendResponse;

import java.util.List;

/**
 * This contract passes the serial number and key on every call instead of holding them in the
 * object. Client in this package does not implement it. Status reports and incoming messages are
 * delivered by setting MO_Report and SendResponse objects, whose AckMO and AckResponse methods the
 * application overrides. SendSMS and AsyncSendSMS use the same smsId rule as Client: 0 lets the
 * platform assign the id, any other value is the caller's own. A return of 0 means success and a
 * negative value means failure.
 */
public interface SDKClient {
	/**
	 * @param meport
	 *            功能说明:MO 上行短信对象设置 （MO_Report 这个类 可以在应用的主类中继承该类 ，然后主类中实现
	 *            其AckMO 接口进行上行短信处理）
	 */
	public void SetMO_Report(MO_Report meport);

	/**
	 * @param srCls
	 *            功能说明:状态报告对象设置 （SendResponse 这个类 可以在应用的主类中继承该类 ，然后主类中实现其AckResponse
	 *            接口进行状态报告短信处理）
	 */
	public void SetSendResponse(SendResponse srCls);

	/**
	 * 注册
	 * 
	 * @param pSerialNo
	 *            序列号
	 * @param pSerialPwd
	 *            序列号密码
	 * @param pKey
	 *            密钥
	 */
	public int registEx(String pSerialNo, String pKey, String pSerialPwd);

	/**
	 * 发送数据
	 * 
	 * @param serialNo
	 *            序列号
	 * @param serialPwd
	 *            序列号密码
	 * @param key
	 *            数据处理密钥
	 * @param mobile
	 *            系统支持单条多号码发送
	 * @param content
	 *            短信内容
	 * @param addSerial
	 *            扩展码
	 * @param sendTime
	 *            发送时间
	 * @param srcCharset
	 *            编码方式"GBK"; "GB2312"; "UTF-8"; "UTF-16"; "ISO8859-1";
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低
	 * @param smsId
	 *            短信唯一标识：即手机收到该条短信后返回给平台的参数，通过收到的MO可以对应起该MT信息
	 *            ，（0：表示平台系统自定义smsId 非0：表示用户自定义smsId）
	 * @return 0 表示成功 <0 表示失败
	 */
	public int SendSMS(String serialNo, String key, String serialPwd, String[] mobile, String sendTime, String content,
			String addSerial, String srcCharset, int smsPriority, long smsId);

	/**
	 * 异步的方式发送短信
	 * 
	 * @param srcCharset
	 *            编码方式"GBK"; "GB2312"; "UTF-8"; "UTF-16"; "ISO8859-1";
	 */
	public int AsyncSendSMS(String serialNo, String key, String serialPwd, String[] mobile, String sendTime, String content,
			String addSerial, String srcCharset, int smsPriority, long smsId);

	/**
	 * 充值
	 */
	public int chargeUp(String serialNo, String key, String cardNo, String cardPass);

	/**
	 * 注销
	 */
	public int logout(String serialNo, String key);

	/**
	 * 注册具体信息
	 */
	public int registDetailInfo(String serialNo, String key, String name, String linkMan, String phoneNum, String mobile,
			String email, String fax, String address, String postcode);

	/**
	 * 序列号密码修改接口
	 * 
	 * @param serialNo
	 *            序列号，必填
	 * @param serialPwd
	 *            原密码
	 * @param key
	 *            密钥，必填
	 * @param serialPwdNew
	 *            新密码
	 * @return 0 表示成功
	 */
	public int serialPwdUpd(String serialNo, String key, String serialPwd, String serialPwdNew);

	/**
	 * 设置上行短信转发
	 */
	public int setMOForward(String serialNo, String key, String forwardMobile);

	/**
	 * 注销上行短信转发
	 */
	public int cancelMOForward(String serialNo, String key);

	/**
	 * 获取余额
	 */
	public double getBalance(String serialNo, String key) throws Exception;

	/**
	 * 获取序列号每条短信的单价
	 */
	public double getEachFee(String serialNo, String key);

	/**
	 * MO上行
	 * 
	 * @throws Exception
	 */
	public List<MO> getMO(String serialNo, String key) throws Exception;

	/**
	 * 接收状态报告
	 * 
	 * @throws Exception
	 */
	public List<StatusReport> getReport(String serialNo, String key) throws Exception;

	/**
	 * 获取版本号
	 */
	public String getVersion();
}
