/*
 * Builds a fixed connection-test text with the inherited Seq_ID inserted near its end, encodes it
 * as GBK into bitContent and keeps the text for toString.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 连接激活请求类
 * 
 */
public class ActiveTest_Req extends ICharMessage {

	String sendMessage = "";

	@Override
	public void byteToObject(String Content) {
	}

	@Override
	public void objectTobyte() {
		try {

			sendMessage = "[A-Z]{4}\\-C\\d{3}-[A-Z]{10},ACTI-C015-ACTIVETEST,"
					+ this.Seq_ID + ",ACTI@";

			this.bitContent = sendMessage.getBytes("GBK");
		} catch (Exception e) {
		}

	}

	@Override
	public String toString() {
		// Returns an empty string until objectTobyte has run.
		return sendMessage;
	}

}
