/*
 * Sends queued messages over pooled, logged-in sessions. run borrows a session, takes a batch from
 * the shared send window and writes it as one message. It always returns the session to the pool
 * in finally, then paces itself by SendSleepTime. Unless QuickSend is true, it waits until the
 * send window is empty before sending the next batch. isSyncSend and isAsyncSend are alternative
 * one-shot senders. On a failed write, all three paths mark each message with
 * Send_SocketWrite_Error, take it out of the window and pass it to the gateway's response
 * callback.
 */
package cn.alrinix.sms.framework.task;

import cn.alrinix.common.XMLConfig;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.framework.ConnectionPool;
import cn.alrinix.sms.framework.EmaySMSSendWindows;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.framework.SendResponse;
import cn.alrinix.sms.util.SystemErrorCode;
import cn.alrinix.util.BinManager;

import java.util.ArrayList;

/**
 * 发送短信数据线程
 */
public class Task_Send_Windows_Data implements Runnable {

	Logger _Logger = LoggerFactory.getLogger(getClass().getName());

	EmaySMSSendWindows _EmaySMSSendWindows = (EmaySMSSendWindows) BinManager.GetBinManager().GetOjbectInstance(EmaySMSSendWindows.class.getName());

	ConnectionPool _ConnectionPool = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());

	IGateWay _IGateWay = (IGateWay) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("GateWay"));

	public void run() {
		while (XMLConfig.RUNFLAG) {
			// With QuickSend off, only one batch is in flight at a time: while the window still
			// holds entries, the thread polls every 10 ms.
			if (!Boolean.parseBoolean(XMLConfig.GetXMLConfig().AppSettings().getProperty("QuickSend"))) {
				int SendWindows = _EmaySMSSendWindows.getSendWindowsMapSize();
				if (SendWindows > 0) {
					try {
						Thread.sleep(10);
						continue;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// No pending messages: poll again in 10 ms.
			if (_EmaySMSSendWindows.getSendMessageInfoSize() == 0) {
				try {
					Thread.sleep(10);
					continue;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			IoSession _IoSession = _ConnectionPool.getIoSession();

			long startTime = System.currentTimeMillis();
			ArrayList<SendMessageInfo> sendContent;
			int sendCount = 0;
			double WindowsSize = 0;
			try {

				// A session without LoginIsTrue is skipped. The continue still runs finally, so
				// the session goes back to the pool.
				if (!_IoSession.containsAttribute("LoginIsTrue")) {
					continue;
				}
				// 窗口大小按连接数平均分配
				WindowsSize = Math.ceil((double) Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("WindowsSize"))
						/ Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("ConnectionCount")));

				// The window is shared evenly across connections and rounded up: WindowsSize 16
				// with ConnectionCount 3 gives ceil(5.33) = 6 messages per batch.
				sendContent = _EmaySMSSendWindows.getSendMessageInfo(WindowsSize);

				if (sendContent.size() == 0) {
					continue;
				}

				sendCount = sendContent.size();

				// The whole list is written as one message, and the thread blocks until the write
				// completes or fails.
				WriteFuture _WriteFuture = _IoSession.write(sendContent);
				_WriteFuture.awaitUninterruptibly();
				if (!_WriteFuture.isWritten()) {
					// 发送失败返回
					for (SendMessageInfo sendMessageInfo : sendContent) {
						// Send_SocketWrite_Error marks a write failure; each entry is taken out of the window so the
						// timeout check does not report it again.
						sendMessageInfo.resultCode = SystemErrorCode.Send_SocketWrite_Error;
						_EmaySMSSendWindows.SendResponse(sendMessageInfo.sendKey);
						SendResponse _SendResponse = _IGateWay.GetSendResponse();
						if (_SendResponse != null) {
							_SendResponse.SendResponseEvent(sendMessageInfo);
						}
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every exit from the try, including the continue statements above, so
				// each borrowed session is always returned.
				_ConnectionPool.putIoSession(_IoSession);
			}

			int SendSleepTime = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("SendSleepTime"));
			long endTime = System.currentTimeMillis();
			long runtime = endTime - startTime;
			// The pause is counted from the start of the batch: SendSleepTime 100 with a 30 ms
			// send gives a 70 ms sleep. Passes that exit through continue skip this pacing.
			long sleepTime = SendSleepTime - runtime;

			if (XMLConfig.GetXMLConfig().AppSettings().getProperty("IsOutCurrentWindowsState") != null
					&& Boolean.parseBoolean(XMLConfig.GetXMLConfig().AppSettings().getProperty("IsOutCurrentWindowsState"))) {
				_Logger.info(String.format("发送监控->线程=%s待发队列大小=%s窗口数据大小=%s运行时间=%s包大小=%s应答处理队列=%s间隔=%s", Thread.currentThread().getName(),
						_EmaySMSSendWindows.getSendMessageInfoSize(), _EmaySMSSendWindows.getSendWindowsMapSize(), runtime, sendCount,
						_EmaySMSSendWindows.GetOperationSize(), sleepTime));
			}
			// No pause in QuickSend mode, or when the send already took longer than SendSleepTime.
			if (!Boolean.parseBoolean(XMLConfig.GetXMLConfig().AppSettings().getProperty("QuickSend")) && sleepTime > 0) {
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Takes up to WindowsSize messages one at a time and writes them as a single list. Each
	 * message is added to the sent queue before the write, so the timeout check can find it. If no
	 * messages were taken, it returns and the session is still given back.
	 */
	public void isSyncSend() {
		IoSession _IoSession = _ConnectionPool.getIoSession();
		WriteFuture _WriteFuture = null;
		ArrayList<SendMessageInfo> sendContent;
		try {

			if (_IoSession.containsAttribute("LoginIsTrue")) {
				int sendSize = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("WindowsSize"));
				sendContent = new ArrayList<SendMessageInfo>();
				for (int i = 0; i < sendSize; i++) {
					SendMessageInfo _SendMessageInfo = _EmaySMSSendWindows.getSendMessageInfo();
					if (_SendMessageInfo != null) {
						sendContent.add(_SendMessageInfo);
						_EmaySMSSendWindows.putSentMessageInfo(_SendMessageInfo);
					}
				}
				try {
					if (sendContent.size() == 0) {
						return;
					}

					_WriteFuture = _IoSession.write(sendContent);
					_WriteFuture.awaitUninterruptibly();
					if (!_WriteFuture.isWritten()) {
						// 发送失败返回
						for (SendMessageInfo sendMessageInfo : sendContent) {
							sendMessageInfo.resultCode = SystemErrorCode.Send_SocketWrite_Error;
							_EmaySMSSendWindows.SendResponse(sendMessageInfo.sendKey);
							SendResponse _SendResponse = _IGateWay.GetSendResponse();
							if (_SendResponse != null) {
								_SendResponse.SendResponseEvent(sendMessageInfo);
							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			_ConnectionPool.putIoSession(_IoSession);
		}

	}

	/**
	 * Writes messages one per write, without waiting for each write to finish, and pauses
	 * SendSleepTime between them unless QuickSend is true. It stops early when the pending queue
	 * runs dry.
	 */
	public void isAsyncSend() {

		IoSession _IoSession = _ConnectionPool.getIoSession();
		ArrayList<SendMessageInfo> sendContent;
		try {
			if (_IoSession.containsAttribute("LoginIsTrue")) {
				double sendSize = 0;
				// A short queue is sent in full. Otherwise each connection takes its share: 50
				// pending over ConnectionCount 4 gives ceil(12.5) = 13.
				if (_EmaySMSSendWindows.getSendMessageInfoSize() < Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("WindowsSize"))) {
					sendSize = _EmaySMSSendWindows.getSendMessageInfoSize();
				} else {
					sendSize = Math.ceil((double) _EmaySMSSendWindows.getSendMessageInfoSize()
							/ Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("ConnectionCount")));
				}

				for (int i = 0; i < sendSize; i++) {
					sendContent = new ArrayList<SendMessageInfo>();
					SendMessageInfo _SendMessageInfo = _EmaySMSSendWindows.getSendMessageInfo();
					try {
						if (_SendMessageInfo == null) {
							return;
						}

						sendContent.add(_SendMessageInfo);
						_IoSession.write(sendContent);
						// Added to the sent queue only after the write call returns, so the
						// timeout check covers it from then on.
						_EmaySMSSendWindows.putSentMessageInfo(_SendMessageInfo);

						// 发送后休眠设定的数值
						try {
							if (!Boolean.parseBoolean(XMLConfig.GetXMLConfig().AppSettings().getProperty("QuickSend"))) {
								Thread.sleep(Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("SendSleepTime")));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			_ConnectionPool.putIoSession(_IoSession);
		}
	}
}
