/*
 * Both conversion methods are empty, so this response parses nothing and sets no bytes.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 连接激活相应类
 * 
 */
public class ActiveTest_Resp extends ICharMessage {

	@Override
	public void byteToObject(String Content) {

	}

	@Override
	public void objectTobyte() {

	}

}
