/*
 * Bean for one delivery status report: eight private fields, each with a setter, and toString,
 * which prints all of them as name=value pairs separated by tabs. ClientPlatformTest receives a
 * list of these from Client.getReport.
 */
package cn.alrinix.sdk.client.api;

/**
 * 状态报告
 */
public class StatusReport {
	/**
	 * 错误代码
	 */
	private String ErrorCode;
	/**
	 * 备注
	 */
	private String Memo;
	/**
	 * 手机号码
	 */
	private String Mobile;
	/**
	 * 状态返回时间
	 */
	private String ReceiveDate;
	/**
	 * 状态
	 */
	private int ReportStatus;
	/**
	 * 短信ID
	 */
	private long SeqID;
	/**
	 * 服务号码
	 */
	private String ServiceCodeAdd;
	/**
	 * 提交时间
	 */
	private String SubmitDate;

	public String getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getReceiveDate() {
		return ReceiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		ReceiveDate = receiveDate;
	}

	public int getReportStatus() {
		return ReportStatus;
	}

	public void setReportStatus(int reportStatus) {
		ReportStatus = reportStatus;
	}

	public long getSeqID() {
		return SeqID;
	}

	public void setSeqID(long seqID) {
		SeqID = seqID;
	}

	public void setServiceCodeAdd(String serviceCodeAdd) {
		ServiceCodeAdd = serviceCodeAdd;
	}

	public String getSubmitDate() {
		return SubmitDate;
	}

	public void setSubmitDate(String submitDate) {
		SubmitDate = submitDate;
	}

	@Override
	public String toString() {
		// String.format prints null fields as "null" and the int and long as numbers, e.g. a
		// report with only Mobile 13800000000 set prints ErrorCode=null, Memo=null,
		// Mobile=13800000000, ReceiveDate=null, ReportStatus=0, SeqID=0 and so on, tab-separated.
		String formatString = "ErrorCode=%s\tMemo=%s\tMobile=%s\tReceiveDate=%s\tReportStatus=%s\tSeqID=%s\tServiceCodeAdd=%s\tSubmitDate=%s";

		return String.format(formatString, this.ErrorCode, this.Memo, this.Mobile, this.ReceiveDate,
				this.ReportStatus, this.SeqID, this.ServiceCodeAdd, this.SubmitDate);
	}
}
