/*
 * One part of a multi-part incoming message, grouped by Keys and ordered by CurrentCount out of
 * SumCount.
 */
package cn.alrinix.sms.framework;

public class MOMessage {
	public String Keys = "";
    public String Key = "";
	public int CurrentCount = 0;
	public int SumCount = 0;
	public String Content = "";
	
	public String toString()
	{
		return String.format("Keys=%s\tKey=%s\tCurrentCount=%s\tSumCount=%s",Keys,Key,CurrentCount,SumCount);
	}
	
}
