/*
 * Parses the requestMessage context entry into an MO_Resp via byteToObject and leaves it in
 * context under response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.MO_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_MO_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		MO_Resp _MO_Resp = new MO_Resp();
		_MO_Resp.byteToObject(requestMessage);
		context.put("response", _MO_Resp);
	}
}
