package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.message.ICharMessage;

/**
 * 注册详细信息反馈类
 * 
 */
public class RegistDetailInfo_Resp extends ICharMessage {

	/**
	 * 字节转化为对象
	 * 
	 * @param Content
	 */
	@Override
	public void byteToObject(String Content) {

	}

	/**
	 * 将对象转化为二进制
	 */
	@Override
	public void objectTobyte() {

	}

}
