/*
 * Receives MO and Report callbacks and ignores both, since each method body is empty.
 */
package cn.alrinix.sdk.client.api.impl;

import cn.alrinix.sms.framework.MO_Report;

public class EmaySDK_MO_Report implements MO_Report {

	@Override
	public void MO(String Dest_Id, String Src_terminal_Id, String Msg_Content) {

	}

	@Override
	public void Report(String Dest_Id, String Src_terminal_Id, String Msg_Id, String Stat, String Submit_time, String Done_time) {

	}
}
