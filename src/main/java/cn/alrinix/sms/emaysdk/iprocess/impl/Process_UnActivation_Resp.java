/*
 * Decodes context entry requestMessage into an UnActivation_Resp through byteToObject and puts the
 * decoded object in context under key response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.UnActivation_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_UnActivation_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		UnActivation_Resp _Resp = new UnActivation_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
