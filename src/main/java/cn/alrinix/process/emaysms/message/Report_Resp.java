/*
 * The methods are empty, so a report reply yields no fields and no bytes.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 获取报告反馈类
 * 
 */
public class Report_Resp extends ICharMessage {

	@Override
	public void byteToObject(String Content) {

	}

	@Override
	public void objectTobyte() {

	}

}
