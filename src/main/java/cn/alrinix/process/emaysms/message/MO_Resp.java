/*
 * Empty conversions: this MO reply parses nothing and produces no bytes.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 上行反馈类
 * 
 */
public class MO_Resp extends ICharMessage {

	@Override
	public void byteToObject(String Content) {

	}

	@Override
	public void objectTobyte() {

	}

}
