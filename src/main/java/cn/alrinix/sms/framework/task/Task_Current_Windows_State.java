/*
 * Prints the pending-queue, send-window and response-queue sizes of the shared send window every
 * 500 ms while the IsOutGatherWindowsState setting is true.
 */
package cn.alrinix.sms.framework.task;

import cn.alrinix.common.XMLConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.framework.EmaySMSSendWindows;
import cn.alrinix.util.BinManager;

public class Task_Current_Windows_State implements Runnable {

	Logger log = LoggerFactory.getLogger(getClass().getName());
	EmaySMSSendWindows _EmaySMSSendWindows = (EmaySMSSendWindows) BinManager.GetBinManager().GetOjbectInstance(EmaySMSSendWindows.class.getName());

	public void run() {
		while (XMLConfig.RUNFLAG) {
			try {
				// A missing setting counts as false. The setting is read on every pass, so it can
				// be switched while the task runs.
				if (XMLConfig.GetXMLConfig().AppSettings().getProperty("IsOutGatherWindowsState") != null
						&& Boolean.parseBoolean(XMLConfig.GetXMLConfig().AppSettings().getProperty("IsOutGatherWindowsState"))) {
					System.out.println(String.format("定时监控->待发队列大小=%s|窗口数据大小=%s|应答处理队列=%s", _EmaySMSSendWindows.getSendMessageInfoSize(), _EmaySMSSendWindows
							.getSendWindowsMapSize(), _EmaySMSSendWindows.GetOperationSize()));
				}

				Thread.sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
