package cn.alrinix.sdk.client.listener;

import cn.alrinix.sdk.communication.socket.ResponseMsg;

/**
 * 异步发送结果监听接口
 */
public interface ReceiveMessageListener {
	/**
	 * 接收一批短信的发送结果
	 */
	public void onReceive(ResponseMsg responseMsg);
}
