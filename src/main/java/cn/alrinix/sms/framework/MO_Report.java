package cn.alrinix.sms.framework;

/**
 * Listener for incoming messages and delivery reports, each passed as plain strings.
 */
public interface MO_Report {
	public void MO(String dest_id, String src_terminal_id, String content);
	public void Report(String dest_id, String src_terminal_Id, String msg_Id, String stat, String submit_time, String done_time);
}
