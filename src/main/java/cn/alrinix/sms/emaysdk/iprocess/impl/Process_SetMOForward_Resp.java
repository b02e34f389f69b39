/*
 * Decodes the string form of context entry requestMessage into a SetMOForward_Resp with
 * byteToObject and stores it under response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.SetMOForward_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_SetMOForward_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		SetMOForward_Resp _Resp = new SetMOForward_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
