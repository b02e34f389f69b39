package cn.alrinix.sdk.client.api;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.emayinterface.ISDKInterface;
import cn.alrinix.model.MoModelInfo;
import cn.alrinix.model.MtModeInfo;
import cn.alrinix.model.ReportModelInfo;
import cn.alrinix.sdk.client.api.adapter.ClientAdapter;
import cn.alrinix.sdk.client.listener.ReceiveMessageListener;
import cn.alrinix.sdk.common.UtilList;
import cn.alrinix.sms.framework.ConnectionPool;
import cn.alrinix.util.BinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端接口
 */
public class Client {
	private String softwareSerialNo = null;
	private String key = null;
	private ReceiveMessageListener listener;
	/**
	 * Created for every instance but used only by the asynSendSMS overloads that take a listener;
	 * all other calls go through _SMSClient.
	 */
	private ClientAdapter client = ClientAdapter.AsynClientAdapterInit();

	private ISDKInterface _SMSClient;

	/**
	 * 构造客户端
	 * 
	 * @param serialNumber
	 *            序列号
	 * @param serialPassword
	 *            密钥
	 * @throws Exception
	 */
	public Client(String serialNumber, String serialPassword) throws Exception {
		// The implementation class is named by the "SDKClientImpl" setting and loaded by
		// BinManager. The cast fails at construction if that class is not an ISDKInterface. No
		// server call is made here.
		this._SMSClient = (ISDKInterface) BinManager.GetBinManager().GetOjbectInstance(
				XMLConfig.GetXMLConfig().AppSettings().getProperty("SDKClientImpl"));
		// From here on, serialPassword is passed as both the password and the key on every call.
		// The only exceptions are registEx and serialPwdUpd.
		this.softwareSerialNo = serialNumber;
		this.key = serialPassword;
	}

	/**
	 * 异步发送接口
	 * 
	 * @param serialNumber
	 *            序列号
	 * @param serialPassword
	 *            密钥
	 * @param listener
	 *            接收返回信息的队列（该队列可以为空）
	 * @throws Exception
	 */
	@Deprecated
	public Client(String serialNumber, String serialPassword, ReceiveMessageListener listener) throws Exception {
		this._SMSClient = (ISDKInterface) BinManager.GetBinManager().GetOjbectInstance(
				XMLConfig.GetXMLConfig().AppSettings().getProperty("SDKClientImpl"));
		this.softwareSerialNo = serialNumber;
		this.key = serialPassword;
		this.listener = listener;
	}

	/**
	 * 异步发送接口
	 * 
	 * @param serialNumber
	 *            序列号
	 * @param serialPassword
	 *            密钥
	 * @param listener
	 *            接收返回信息的队列（该队列可以为空）
	 * @param remotServerIP
	 *            远程服务器IP（未使用）
	 * @throws Exception
	 */
	@Deprecated
	public Client(String serialNumber, String serialPassword, ReceiveMessageListener listener, String remotServerIP)
			throws Exception {
		// remotServerIP is accepted but never stored or used.
		this._SMSClient = (ISDKInterface) BinManager.GetBinManager().GetOjbectInstance(
				XMLConfig.GetXMLConfig().AppSettings().getProperty("SDKClientImpl"));
		this.softwareSerialNo = serialNumber;
		this.key = serialPassword;
		this.listener = listener;
	}

	/**
	 * 异步单条发送接口
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param addSerial
	 *            扩展码
	 * @param srcCharset
	 *            编码方式
	 * @param smsPriority
	 *            优先级
	 * @param smsId
	 *            短信唯一标识：即手机收到该条短信后返回给平台的参数，通过收到的 MO 可以对应起该 MT 信息
	 * @return 是否加入发送队列
	 * @throws Exception
	 */
	@Deprecated
	public boolean asynSendSMS(String[] mobiles, String smsContent, String addSerial, String srcCharset,
			int smsPriority, String smsId) throws Exception {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, "", srcCharset, smsPriority, smsId);
		// The listener comes from the constructor and is null when the two-argument constructor
		// was used. Per the parameter note, null is allowed.
		return client.addSendQueue(softwareSerialNo, key, key, dataList, listener);
	}

	/**
	 * 异步单条发送接口
	 * 
	 * @param rml
	 *            ：通过实现ReceiveMessageListener接口来接收状态报告和上行数据。
	 * @throws Exception
	 */
	@Deprecated
	public boolean asynSendSMS(String[] mobiles, String smsContent, String addSerial, String srcCharset,
			int smsPriority, String smsId, ReceiveMessageListener rml) throws Exception {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, "", srcCharset, smsPriority, smsId);
		return client.addSendQueue(softwareSerialNo, key, key, dataList, rml);
	}

	/**
	 * 发送接口，短信唯一标识由当前纳秒时间生成
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组，必填
	 * @param smsContent
	 *            短信内容，必填
	 * @param addSerial
	 *            扩展码，必填
	 * @param srcCharset
	 *            编码方式，必填 GBK、GB2312 、UTF-8、UTF-16 、ISO8859-1
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低 (必填)
	 * @return true 表示成功
	 */
	@Deprecated
	public boolean asynSendSMS(String[] mobiles, String smsContent, String addSerial, String srcCharset,
			int smsPriority) throws Exception {
		// The id is a nanoTime value turned into a string and parsed back to a long in
		// convertMtPack. Every call gets a fresh value, but values are not coordinated across
		// processes.
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, "", srcCharset, smsPriority,
				String.valueOf(System.nanoTime()));
		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		// Result is read only after SendMessage, so the outcome is written back into the packed
		// object. get(0) always has an element because convertMtPack returns exactly one.
		if (dataList.get(0).Result == 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 注销上行短信转发
	 * 
	 * @return 成功=0 其余为错误
	 */
	public int cancelMOForward() {

		return this._SMSClient.CancelMOForward(softwareSerialNo, key, key);
	}

	/**
	 * 充值接口
	 * 
	 * @param cardNo
	 *            充值卡卡号，必填
	 * @param cardPass
	 *            充值卡卡密，必填
	 * @return ，成功=0 其余为错误
	 */
	public int chargeUp(String cardNo, String cardPass) {

		return this._SMSClient.ChargeUp(softwareSerialNo, key, key, cardNo, cardPass);
	}

	/**
	 * 获取余额
	 */
	public double getBalance() throws Exception {

		return this._SMSClient.GetBalance(softwareSerialNo, key, key);
	}

	/**
	 * 获取序列号每条短信的单价
	 */
	public double getEachFee() {

		return this._SMSClient.EachFee(softwareSerialNo, key, key, "");
	}

	/**
	 * 获取短信接入码，未实现，始终返回 null
	 */
	public String getServiceCode(String serialPassword) {
		// The argument is ignored.
		return null;
	}

	/**
	 * 接收上行
	 * 
	 * @return 无数据时返回 null
	 * @throws Exception
	 */
	public List<MO> getMO() throws Exception {
		// Callers must null-check the result. An empty or null reply yields null, not an empty
		// list.
		List<MoModelInfo> dataList = this._SMSClient.MOGet(softwareSerialNo, key, key);
		List<MO> moAList = null;
		if (dataList != null && dataList.size() > 0) {
			moAList = new ArrayList<MO>();
			MO mo = null;
			for (MoModelInfo _MoModelInfo : dataList) {
				mo = new MO();
				mo.setAddSerial(_MoModelInfo.AddSerial);
				mo.setAddSerialRev(_MoModelInfo.AddSerialRev);
				mo.setChannelnumber(_MoModelInfo.ChannelNumber);
				mo.setMobileNumber(_MoModelInfo.Mobile);
				mo.setSentTime(_MoModelInfo.SendTime);
				mo.setSmsContent(_MoModelInfo.SMSContent);
				moAList.add(mo);
			}
			// This clears the list returned by MOGet. The MO copies built above are separate
			// objects and keep their data.
			dataList.clear();
			dataList = null;
			return moAList;
		}
		return moAList;
	}

	/**
	 * 接收上行新方法返回值修改为UtilList 方便迭代循环用
	 * 
	 * @return 无数据时返回 null
	 * @throws Exception
	 */
	public UtilList getMOEx() throws Exception {
		List<MoModelInfo> dataList = this._SMSClient.MOGet(softwareSerialNo, key, key);
		UtilList moAList = null;
		if (dataList != null && dataList.size() > 0) {
			moAList = new UtilList();
			MO mo = null;
			for (MoModelInfo _MoModelInfo : dataList) {
				mo = new MO();
				mo.setAddSerial(_MoModelInfo.AddSerial);
				mo.setAddSerialRev(_MoModelInfo.AddSerialRev);
				mo.setChannelnumber(_MoModelInfo.ChannelNumber);
				mo.setMobileNumber(_MoModelInfo.Mobile);
				mo.setSentTime(_MoModelInfo.SendTime);
				mo.setSmsContent(_MoModelInfo.SMSContent);
				moAList.add(mo);
			}
			dataList.clear();
			dataList = null;
			return moAList;
		}
		return moAList;
	}

	/**
	 * 获取状态报告
	 * 
	 * @return 无数据时返回 null
	 * @throws Exception
	 */
	public List<StatusReport> getReport() throws Exception {
		List<ReportModelInfo> dataList = this._SMSClient.ReportGet(softwareSerialNo, key, key);
		List<StatusReport> ssAList = null;
		if (dataList != null && dataList.size() > 0) {
			ssAList = new ArrayList<StatusReport>();
			StatusReport ss = null;
			for (ReportModelInfo _ReportModelInfo : dataList) {
				ss = new StatusReport();
				ss.setErrorCode(_ReportModelInfo.ErrorCode);
				ss.setMobile(_ReportModelInfo.Mobile);
				ss.setReceiveDate(_ReportModelInfo.ReceiveDate);
				// Integer.parseInt throws NumberFormatException on a null or non-numeric status.
				// That aborts the whole batch and discards the reports already copied. getReportEx
				// can throw it too, because it is unchecked.
				ss.setReportStatus(Integer.parseInt(_ReportModelInfo.ReportStatus));
				ss.setSeqID(_ReportModelInfo.SeqId);
				ss.setServiceCodeAdd(_ReportModelInfo.ServiceCodeAdd);
				ss.setSubmitDate(_ReportModelInfo.SubmitDate);
				ssAList.add(ss);
			}
			dataList.clear();
			dataList = null;
			return ssAList;
		}
		return ssAList;
	}

	/**
	 * 状态报告新方法返回参数为UtilList ，方便迭代
	 * 
	 * @return 无数据时返回 null
	 */
	public UtilList getReportEx() {
		List<ReportModelInfo> dataList = this._SMSClient.ReportGet(softwareSerialNo, key, key);
		UtilList ssAList = null;
		if (dataList != null && dataList.size() > 0) {
			ssAList = new UtilList();
			StatusReport ss = null;
			for (ReportModelInfo _ReportModelInfo : dataList) {
				ss = new StatusReport();
				ss.setErrorCode(_ReportModelInfo.ErrorCode);
				ss.setMobile(_ReportModelInfo.Mobile);
				ss.setReceiveDate(_ReportModelInfo.ReceiveDate);
				ss.setReportStatus(Integer.parseInt(_ReportModelInfo.ReportStatus));
				ss.setSeqID(_ReportModelInfo.SeqId);
				ss.setServiceCodeAdd(_ReportModelInfo.ServiceCodeAdd);
				ss.setSubmitDate(_ReportModelInfo.SubmitDate);
				ssAList.add(ss);
			}
			dataList.clear();
			dataList = null;
			return ssAList;
		}
		return ssAList;
	}

	/**
	 * 获取版本号
	 */
	public String getVersion() {

		return this._SMSClient.GetVersion();
	}

	/**
	 * 注销
	 */
	public int logout() {
		return this._SMSClient.UnActivation(softwareSerialNo, key, key);
	}

	/**
	 * 注册具体信息
	 */
	public int registDetailInfo(String name, String linkMan, String phoneNum, String mobile, String email, String fax,
			String address, String postcode) {
		return this._SMSClient.EnterpriseAdd(softwareSerialNo, key, key, address, name, name, email, "", "", fax, linkMan, mobile,
				postcode);
	}

	/**
	 * 注册接口
	 * 
	 * @param serialpass
	 *            序列号密码，必填
	 */
	public int registEx(String serialpass) {
		// Unlike the other calls, the caller's serialpass goes in the password slot. The
		// constructor's value is still used as the key.
		return this._SMSClient.Activation(softwareSerialNo, serialpass, key);
	}

	/**
	 * 发送方法
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组,必填
	 * @param smsContent
	 *            短信内容，必填
	 * @param addSerial
	 *            扩展码，必填
	 * @param srcCharset
	 *            编码方式，必填(GBK、GB2312 、UTF-8、UTF-16 、ISO8859-1)
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低 (必填)
	 * @param smsId
	 *            短信唯一标识：
	 *            即手机收到该条短信后返回给平台的参数，通过收到的MO可以对应起该MT信息,(0：表示平台系统自定义smsId
	 *            非0：表示用户自定义smsId)
	 * @return 0 表示成功 <0 表示失败
	 */
	public int sendSMSEx(String[] mobiles, String smsContent, String addSerial, String srcCharset, int smsPriority,
			long smsId) {
		// 0 asks the platform to assign the id, and any other value is the caller's own. The long
		// goes through a string because convertMtPack parses a string id.
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, "", srcCharset, smsPriority,
				String.valueOf(smsId));

		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 发送方法，短信唯一标识由平台生成
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param addSerial
	 *            扩展码
	 * @param srcCharset
	 *            编码方式(GBK、GB2312 、UTF-8、UTF-16 、ISO8859-1)
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低 (必填)
	 * @return 0 表示成功 <0 表示失败
	 */
	public int sendSMSEx(String[] mobiles, String smsContent, String addSerial, String srcCharset, int smsPriority) {
		// "0" lets the platform assign the sms id.
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, "", srcCharset, smsPriority, "0");
		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 发送方法，使用 GBK 编码
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param addSerial
	 *            扩展码
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低 (必填)
	 * @return 0 表示成功 <0 表示失败
	 */
	public int sendSMS(String[] mobiles, String smsContent, String addSerial, int smsPriority) {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, "", "GBK", smsPriority, "0");
		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 发送方法，使用 GBK 编码
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低 (必填)
	 * @return 0 表示成功
	 */
	public int sendSMS(String[] mobiles, String smsContent, int smsPriority) {
		// The extension code is empty here, unlike the four-argument sendSMS.
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, "", "", "GBK", smsPriority, "0");
		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 发送方法
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param srcCharset
	 *            编码方式，必填(GBK、GB2312 、UTF-8、UTF-16 、ISO8859-1)
	 * @param smsPriority
	 *            优先级 1、2、3 三种 1最高 2中 3低 (必填)
	 * @return 0 表示成功
	 */
	public int sendSMSEx(String[] mobiles, String smsContent, String srcCharset, int smsPriority) {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, "", "", srcCharset, smsPriority, "0");
		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 定时发送接口
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param sendTime
	 *            发送时间 格式YYYYMMDDHHNNSS(如果不需要定时任务，则发送时间置为空字符串。)
	 * @param addSerial
	 *            扩展码，必填
	 * @param srcCharset
	 *            编码方式，必填(GBK、GB2312 、UTF-8、UTF-16 、ISO8859-1)
	 * @return 0 表示成功 <0 表示失败
	 */

	public int sendScheduledSMS(String[] mobiles, String smsContent, String sendTime, String addSerial, String srcCharset) {
		// Every scheduled send uses priority 3, the lowest. An empty sendTime sends without
		// scheduling.
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, sendTime, srcCharset, 3, "0");

		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 定时发送接口，使用 GBK 编码
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param sendTime
	 *            发送时间 格式YYYYMMDDHHNNSS(如果不需要定时任务，则发送时间置为空字符串。)
	 * @param addSerial
	 *            扩展码，必填
	 * @return 0 表示成功
	 */
	public int sendScheduledSMS(String[] mobiles, String smsContent, String sendTime, String addSerial) {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, addSerial, sendTime, "GBK", 3, "0");

		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 定时发送接口，使用 GBK 编码
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param sendTime
	 *            发送时间 格式YYYYMMDDHHNNSS(如果不需要定时任务，则发送时间置为空字符串。)
	 * @return 0 表示成功
	 */
	public int sendScheduledSMS(String[] mobiles, String smsContent, String sendTime) {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, "", sendTime, "GBK", 3, "0");

		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 定时发送接口
	 * 
	 * @param mobiles
	 *            系统支持单条多号码发送,发送号码数组
	 * @param smsContent
	 *            短信内容
	 * @param sendTime
	 *            发送时间 格式YYYYMMDDHHNNSS(如果不需要定时任务，则发送时间置为空字符串。)
	 * @param srcCharset
	 *            编码方式，必填(GBK、GB2312 、UTF-8、UTF-16 、ISO8859-1)
	 * @return 0 表示成功 <0 表示失败
	 */

	public int sendScheduledSMSEx(String[] mobiles, String smsContent, String sendTime, String srcCharset) {
		ArrayList<MtModeInfo> dataList = convertMtPack(mobiles, smsContent, "", sendTime, srcCharset, 3, "0");

		this._SMSClient.SendMessage(softwareSerialNo, key, key, dataList);
		return dataList.get(0).Result;

	}

	/**
	 * 序列号密码修改接口
	 * 
	 * @param serialPwd
	 *            原密码
	 * @param serialPwdNew
	 *            新密码
	 * @return 0 表示成功
	 */
	public int serialPwdUpd(String serialPwd, String serialPwdNew) {
		// The old password goes in the password slot and the new one last. The key is still the
		// constructor's value.
		return this._SMSClient.PasswordUpdate(softwareSerialNo, serialPwd, key, serialPwdNew);
	}

	/**
	 * 设置上行短信转发
	 * 
	 * @param forwardMobile
	 *            转发短信的手机号码，必填
	 * @return 成功=0 其余为错误
	 */
	public int setMOForward(String forwardMobile) {

		// The single number is wrapped in a one-element array so both forwarding methods share
		// MOForward.
		return this._SMSClient.MOForward(softwareSerialNo, key, key, new String[] { forwardMobile });
	}

	/**
	 * 设置上行短信转发多个手机号转发
	 * 
	 * @param forwardMobile
	 *            转发短信的手机号码数组
	 */
	public int setMOForwardEx(String[] forwardMobile) {

		return this._SMSClient.MOForward(softwareSerialNo, key, key, forwardMobile);
	}

	/**
	 * 停止运行标志并关闭与服务器的连接
	 * 
	 * @throws Exception
	 */
	public void closeSocketConnect() throws Exception {
		// RUNFLAG is static, so clearing it affects every Client in the JVM, not just this one. It
		// stays cleared even if closing the session below throws.
		XMLConfig.RUNFLAG = false;
		// The pool is looked up through BinManager by class name, the same way the constructor
		// resolves the client implementation.
		ConnectionPool _ConnectionPool = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(
				ConnectionPool.class.getName());
		_ConnectionPool.closeIoSession();

	}

	// 断开远程连接
	public void closeRemoteSocket() throws Exception {
		// Same as closeSocketConnect.
		closeSocketConnect();
	}

	// ////////////////////////////此处为内部函数//////////////////////////////////
	/**
	 * 转化处理短信对象 MtModeInfo对象
	 */
	private ArrayList<MtModeInfo> convertMtPack(String[] mobiles, String smsContent, String addSerial, String sendTime,
			String srcCharset, int smsPriority, String smsId) {
		// Always returns a list with exactly one MtModeInfo, however many numbers are given. Every
		// send method relies on this when reading get(0).
		ArrayList<MtModeInfo> dataList = new ArrayList<MtModeInfo>();
		// 号码数量

		int mobilecount = mobiles.length;
		// Fixed at 1, so the loop runs once and all numbers go into one message.
		int packcount = 1;
		for (int i = 0; i < packcount; i++) {
			// 一个短信对象
			MtModeInfo _MtModeInfo = new MtModeInfo();

			_MtModeInfo.AddSerial = addSerial;
			// 号码以逗号拼接

			String tmpMobiles = "";
			// Starts empty so the first number gets no leading comma. For example, {"a","b","c"}
			// becomes "a,b,c".
			String separator = "";
			// 140 is only an initial capacity; the builder grows for longer number lists.
			StringBuilder builder = new StringBuilder(140);
			// A null mobiles array throws NullPointerException at mobiles.length above. An empty
			// array leaves Mobile as "".
			for (int j = 0; j < mobilecount; j++) {
				builder.append(separator).append(mobiles[j]);
				separator = ",";
			}
			tmpMobiles = builder.toString();
			_MtModeInfo.Mobile = tmpMobiles;

			_MtModeInfo.SendTime = sendTime;
			// A null or non-numeric smsId throws NumberFormatException here, before anything is
			// sent. This matters for the deprecated overloads that take the id as a String.
			_MtModeInfo.SeqId = Long.parseLong(smsId);
			_MtModeInfo.SmsContent = smsContent;
			_MtModeInfo.SmsPriority = smsPriority;
			_MtModeInfo.SrcCharset = srcCharset;

			dataList.add(_MtModeInfo);

		}

		return dataList;
	}

}
