package cn.alrinix.sms.framework;

/**
 * Plain holder for delivery report fields, all public and initially null.
 */
public class ReportInfo {
	public String Dest_Id;
	public String Src_terminal_Id;
	public String Msg_Id;
	public String Stat;
	public String Submit_time;
	public String Done_time;
}
