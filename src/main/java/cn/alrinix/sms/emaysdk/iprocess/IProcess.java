/*
 * Base for handlers that take their input from the public context map and leave their results in
 * it.
 */
package cn.alrinix.sms.emaysdk.iprocess;

import java.util.HashMap;

public abstract class IProcess {
	public HashMap<String,Object> context = new HashMap<String,Object>();
	public abstract void Process();
}
