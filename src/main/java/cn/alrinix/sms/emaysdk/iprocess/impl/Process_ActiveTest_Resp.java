/*
 * Turns context entry requestMessage into an ActiveTest_Resp with byteToObject and puts it back
 * into context as response; a missing entry throws NullPointerException.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.ActiveTest_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_ActiveTest_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		ActiveTest_Resp _Resp = new ActiveTest_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
