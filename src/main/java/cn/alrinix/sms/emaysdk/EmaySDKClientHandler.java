/*
 * Handles MINA session events for the SMS gateway connection. Closed or failed sessions are
 * removed from the shared ConnectionPool. A session idle in both directions triggers a keep-alive
 * ActiveTest request, which goes through the same send window as normal traffic. Received message
 * lists go to the configured IGateWay, and sent lists are only logged at debug level.
 */
package cn.alrinix.sms.emaysdk;

import cn.alrinix.common.XMLConfig;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import cn.alrinix.process.emaysms.message.ActiveTest_Req;
import cn.alrinix.process.message.HeadBodyBaseMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.framework.ConnectionPool;
import cn.alrinix.sms.framework.EmaySMSSendWindows;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.sms.framework.SendMessageInfo;
import cn.alrinix.sms.util.MessageId;
import cn.alrinix.util.BinManager;

import java.util.ArrayList;

public class EmaySDKClientHandler implements IoHandler {
	Logger _Logger = LoggerFactory.getLogger("CommunicateLog");
	Logger _EMAYSDK = LoggerFactory.getLogger("EMAYSDK");
	EmaySMSSendWindows _EmaySMSSendWindows = (EmaySMSSendWindows) BinManager.GetBinManager().GetOjbectInstance(EmaySMSSendWindows.class.getName());
	/**
	 * The gateway implementation is looked up by the class name in the "GateWay" application
	 * setting, so that setting must name an object BinManager can supply.
	 */
	IGateWay _IGateWay = (IGateWay) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("GateWay"));

	public void sessionCreated(IoSession session) throws Exception {
		_Logger.info("Client端连接被创建");
	}

	public void sessionOpened(IoSession session) throws Exception {
		_Logger.info("Client端连接被打开");
	}

	public void sessionClosed(IoSession session) throws Exception {
		_Logger.info("Client端收到服务器端断开连接");
		// Dropping the session from the pool keeps senders from picking a closed connection.
		ConnectionPool _ConnectionPool = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());
		_ConnectionPool.removeIoSession(session);
	}

	public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
		// Only BOTH_IDLE sends a heartbeat; read-only or write-only idleness is ignored.
		if (status == IdleStatus.BOTH_IDLE) {
			ActiveTest_Req _ActiveTest_Req = new ActiveTest_Req();
			_ActiveTest_Req.Seq_ID = MessageId.GetMessageId().GetID();
			// Serializes the request so bitContent is filled before it is copied into sendContent.
			_ActiveTest_Req.objectTobyte();
			SendMessageInfo _SendMessageInfo = new SendMessageInfo();
			_SendMessageInfo.sendObject = _ActiveTest_Req;
			_SendMessageInfo.sendKey = _ActiveTest_Req.Seq_ID + "";
			_SendMessageInfo.sendContent = _ActiveTest_Req.bitContent;
			// The Seq_ID as text is the send key, the same key a response is matched on later.
			_EmaySMSSendWindows.putSendMessageInfo(_SendMessageInfo);
		}
	}

	public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
		ConnectionPool _ConnectionPool = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());
		_ConnectionPool.removeIoSession(session);
	}

	@SuppressWarnings("unchecked")
	public void messageReceived(IoSession session, Object message) throws Exception {
		try {
			// The decoder is expected to deliver a list of messages; a wrong type or any gateway
			// error is swallowed here.
			ArrayList<HeadBodyBaseMessage> list = (ArrayList<HeadBodyBaseMessage>) message;
			_IGateWay.Receive(list, session);
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("unchecked")
	public void messageSent(IoSession session, Object message) throws Exception {
		try {
			// Sent objects are lists of SendMessageInfo, and each one's raw bytes are logged as a
			// string.
			ArrayList<SendMessageInfo> sendmessage = (ArrayList<SendMessageInfo>) message;
			for (SendMessageInfo _SendMessageInfo : sendmessage) {
				if (_EMAYSDK.isDebugEnabled()) {
					_EMAYSDK.debug(String.format("EC -> EMAY SendOK Data=%s", new String(_SendMessageInfo.sendContent)));
				}
			}
		} catch (Exception e) {
		}
	}

}
