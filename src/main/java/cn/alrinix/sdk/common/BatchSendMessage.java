/*
 * Keeps a single process-wide map of SendMessageInfo keyed by string; the private constructor and
 * eager static instance make GetBatchSendMessage return that one object.
 */
package cn.alrinix.sdk.common;

import cn.alrinix.sms.framework.SendMessageInfo;

import java.util.HashMap;

/**
 * 批量发送对象
 * 
 */
public class BatchSendMessage {

	private BatchSendMessage() {
	}

	private static BatchSendMessage _BatchSendMessage = new BatchSendMessage();

	public HashMap<String, SendMessageInfo> listHashMap = new HashMap<String, SendMessageInfo>();

	public static BatchSendMessage GetBatchSendMessage() {
		return _BatchSendMessage;
	}

}
