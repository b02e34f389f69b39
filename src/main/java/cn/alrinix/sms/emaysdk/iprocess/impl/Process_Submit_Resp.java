/*
 * Fills a Submit_Resp from the string value of context entry requestMessage using byteToObject,
 * then stores it in context as response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.Submit_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_Submit_Resp extends IProcess {

	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		Submit_Resp _Submit_Resp = new Submit_Resp();
		_Submit_Resp.byteToObject(requestMessage);
		context.put("response", _Submit_Resp);
	}

}
