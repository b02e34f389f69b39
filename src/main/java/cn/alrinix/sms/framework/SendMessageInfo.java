/*
 * Mutable record of one outgoing message; EmaySMSSendWindows trims sendKey, stamps sendTime when
 * it enters the window and sets resultCode on rejection.
 */
package cn.alrinix.sms.framework;

public class SendMessageInfo {
	public long sessionID = 0l;
	public int resultCode = 0;
	public boolean IsSync = true; //ture 同步, false 异步
	public long inQueueTime = 0l;
	public long sendTime = 0l;//记录的是队列进入发送窗口的时间
	public long sentTime = 0l;
	public long responseTime = 0l;
	public int reSendCount = 0;
	public byte[] sendContent = null;
	public String sendKey = "";
	public Object responseObject;
	public Object sendObject;
}
