/*
 * Reads requestMessage from context as a string, decodes it into a CancelMOForward_Resp with
 * byteToObject, and stores that object under response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.CancelMOForward_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_CancelMOForward_Resp extends IProcess {
	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		CancelMOForward_Resp _Resp = new CancelMOForward_Resp();
		_Resp.byteToObject(requestMessage);
		context.put("response", _Resp);
	}
}
