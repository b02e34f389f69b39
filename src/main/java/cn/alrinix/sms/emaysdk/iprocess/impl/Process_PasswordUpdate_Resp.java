/*
 * Converts the requestMessage entry to a string, fills a PasswordUpdate_Resp from it with
 * byteToObject, and stores it as response in context.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.PasswordUpdate_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_PasswordUpdate_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		PasswordUpdate_Resp _Resp = new PasswordUpdate_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
