/*
 * Both methods are empty, so this reply carries no parsed data or bytes.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 取消上行反馈
 * 
 */
public class CancelMOForward_Resp extends ICharMessage {

	@Override
	public void byteToObject(String Content) {

	}

	@Override
	public void objectTobyte() {

	}

}
