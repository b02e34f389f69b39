/*
 * Builds a Balance_Resp from the requestMessage context entry via byteToObject and saves it under
 * response; a missing entry throws NullPointerException.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.Balance_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_Balance_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		Balance_Resp _Resp = new Balance_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
