package cn.alrinix.sms.framework;

/**
 * Called with the SendMessageInfo whose resultCode tells the outcome, e.g. Send_MessageID_Error for a key already
 * in the window.
 */
public interface SendResponse {
	public void SendResponseEvent(SendMessageInfo response);
}
