/*
 * Both conversions are empty, so a balance reply leaves no fields set.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 余额查询反馈类
 * 
 */
public class Balance_Resp extends ICharMessage {

	@Override
	public void byteToObject(String Content) {

	}

	@Override
	public void objectTobyte() {

	}

}
