/*
 * Finds sent messages whose reply has not arrived within SendTimeOut seconds and ends them with a
 * timeout result. Each pass drains the sent queue of the shared send window. Entries still in the
 * window that have expired are answered, entries that have not expired are queued again, and
 * entries no longer in the window are dropped. Passes run once a second while XMLConfig.RUNFLAG is
 * set.
 */
package cn.alrinix.sms.framework.task;

import cn.alrinix.common.XMLConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.framework.EmaySMSSendWindows;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.sms.util.SystemErrorCode;
import cn.alrinix.util.BinManager;

/**
 * 后台主要用来检测超时数据并释放，未超时的数据重新放入缓存
 */
public class Task_Send_TimeOut_Check implements Runnable {

	Logger _Logger = LoggerFactory.getLogger("EMAYSDK");
	EmaySMSSendWindows _EmaySMSSendWindows = (EmaySMSSendWindows) BinManager.GetBinManager().GetOjbectInstance(EmaySMSSendWindows.class.getName());
	IGateWay _IGateWay = (IGateWay) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("GateWay"));

	public void run() {
		while (XMLConfig.RUNFLAG) {

			try {
				SendMessageInfo _SendMessageInfo = null;
				// The loop ends when getSentMessageInfo returns null.
				while ((_SendMessageInfo = _EmaySMSSendWindows.getSentMessageInfo()) != null) {
					if (_EmaySMSSendWindows.searchSentWindows(_SendMessageInfo.sendKey)) {
						// SendTimeOut is in seconds and sendTime in milliseconds. With sendTime
						// 10000 and SendTimeOut 30, the deadline is 40000.
						long SendDeadline = _SendMessageInfo.sendTime + 1000 * Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("SendTimeOut"));
						long CurrentTime = System.currentTimeMillis();
						if (SendDeadline < CurrentTime) {
							// A null return means the entry was no longer in the window when
							// looked up, so no result is reported for it.
							SendMessageInfo _TempSendMessageInfo = _EmaySMSSendWindows.SendResponse(_SendMessageInfo.sendKey);
							if (_TempSendMessageInfo == null) {
								if (_Logger.isDebugEnabled()) {
									_Logger.debug("数据在发送窗口中未找到\t" + _SendMessageInfo.sendObject.toString());
								}
							} else {
								// 发送超时
								_SendMessageInfo.resultCode = SystemErrorCode.Send_Time_Out;
								// A synchronous sender waits on the message object itself, so
								// notifyAll must run while holding that object's monitor.
								if (_SendMessageInfo.IsSync) {
									synchronized (_SendMessageInfo) {
										_SendMessageInfo.notifyAll();
										if (_Logger.isDebugEnabled()) {
											_Logger.debug("超时同步释放\t" + _SendMessageInfo.sendObject.toString());
										}
									}
								} else {
									// Asynchronous messages go to the gateway's response callback,
									// if one is registered.
									SendResponse _SendResponse = _IGateWay.GetSendResponse();
									if (_SendResponse != null) {
										_SendResponse.SendResponseEvent(_SendMessageInfo);
									}
									if (_Logger.isDebugEnabled()) {
										_Logger.debug("超时异步释放\t" + _SendMessageInfo.sendObject.toString());
									}
								}
							}
						} else {
							// Not yet expired: it goes back into the sent queue to be checked
							// again.
							_EmaySMSSendWindows.putSentMessageInfo(_SendMessageInfo);
						}
					} else {
						if (_Logger.isDebugEnabled()) {
							_Logger.debug("数据已释放或不存在\t" + _SendMessageInfo.sendObject.toString());
						}
					}

					try {
						// A 1 ms pause between entries.
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
