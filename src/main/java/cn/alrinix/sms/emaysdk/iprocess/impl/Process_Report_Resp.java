/*
 * Takes the requestMessage context entry, decodes it into a Report_Resp via byteToObject, and puts
 * the result in context under response.
 */
package cn.alrinix.sms.emaysdk.iprocess.impl;

import cn.alrinix.process.emaysms.message.Report_Resp;
import cn.alrinix.sms.emaysdk.iprocess.IProcess;

public class Process_Report_Resp extends IProcess {

	public void Process() {
		String requestMessage = context.get("requestMessage").toString();
		Report_Resp _Report_Resp = new Report_Resp();
		_Report_Resp.byteToObject(requestMessage);
		context.put("response", _Report_Resp);
	}

}
