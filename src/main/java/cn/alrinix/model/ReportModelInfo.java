package cn.alrinix.model;

/**
 * 获取报告实体类
 * 
 */
public class ReportModelInfo {

	/**
	 * 错误代码 B
	 */
	public String ErrorCode = "";

	/**
	 * 备注 B
	 */
	public String Memo = "";

	/**
	 * 手机号码 B
	 */
	public String Mobile = "";

	/**
	 * 状态返回时间
	 */
	public String ReceiveDate = "";

	/**
	 * 状态返回 B
	 */
	public String ReportStatus = "";

	/**
	 * 短信ID B
	 */
	public long SeqId = 0;

	/**
	 * 服务号码 B
	 */
	public String ServiceCodeAdd = "";

	/**
	 * 状态提交时间 B
	 */
	public String SubmitDate = "";
}
