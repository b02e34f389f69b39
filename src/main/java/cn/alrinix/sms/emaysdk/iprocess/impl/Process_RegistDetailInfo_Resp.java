/*
 * Decodes requestMessage from context into a RegistDetailInfo_Resp through byteToObject and writes
 * the object back under key response; a missing entry throws NullPointerException.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.RegistDetailInfo_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_RegistDetailInfo_Resp extends IProcess{
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		RegistDetailInfo_Resp _Resp = new RegistDetailInfo_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
