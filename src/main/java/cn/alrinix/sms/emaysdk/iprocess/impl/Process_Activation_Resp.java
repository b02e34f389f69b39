/*
 * Decodes the string under context key requestMessage into an Activation_Resp through byteToObject
 * and stores the result under key response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.Activation_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_Activation_Resp extends IProcess {

	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		Activation_Resp _Activation_Resp = new Activation_Resp();
		_Activation_Resp.byteToObject(requestMessage);
		context.put("response", _Activation_Resp);
	}

}
