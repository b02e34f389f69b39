/*
 * Decodes context entry requestMessage into a ChargeUp_Resp using byteToObject and places it in
 * context under key response for the caller.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.ChargeUp_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_ChargeUp_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		ChargeUp_Resp _Resp = new ChargeUp_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
