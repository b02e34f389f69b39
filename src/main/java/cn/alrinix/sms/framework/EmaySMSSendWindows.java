/*
 * Throttles outgoing messages in three stages: putSendMessageInfo queues a message into sendlist,
 * getSendMessageInfo(Double) moves messages into the window, and SendResponse(id) takes one out
 * once it is answered. A message in the window is recorded both in sendWindowsMap by sendKey and
 * in sentlist. The operation queue is a separate FIFO with no link to these stages.
 */
package cn.alrinix.sms.framework;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.sms.util.SystemErrorCode;
import cn.alrinix.util.BinManager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EmaySMSSendWindows{
	private ConcurrentLinkedQueue<Object> operation = new ConcurrentLinkedQueue<Object>();
	/**
	 * Serializes putSendMessageInfo callers; getSendMessageInfo(Double) locks this object instead,
	 * so the two do not exclude each other.
	 */
	private Object sendWindowsLockObject = new Object();
	private ConcurrentHashMap<String,SendMessageInfo> sendWindowsMap = new ConcurrentHashMap<String,SendMessageInfo>();
	private ConcurrentLinkedQueue<SendMessageInfo> sendlist = new ConcurrentLinkedQueue<SendMessageInfo>();
	private ConcurrentLinkedQueue<SendMessageInfo> sentlist = new ConcurrentLinkedQueue<SendMessageInfo>();
	/**
	 * Obtained from BinManager by class name; its logged-in session count gates
	 * putSendMessageInfo.
	 */
	ConnectionPool _ConnectionPool = (ConnectionPool)BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());
    public void putSentMessageInfo(SendMessageInfo _SendMessageInfo)
    {
    	while(true)
    	{
    		if(sentlist.add(_SendMessageInfo))
    		{
    			break;
    		}
    		try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    	}
    }
    public void putSendMessageInfo(SendMessageInfo _SendMessageInfo)
	{
    	synchronized(sendWindowsLockObject)
			{
    		    // Trimmed before the lookup, so keys that differ only in surrounding spaces
    		    // collide; a null sendKey throws NullPointerException.
    		    _SendMessageInfo.sendKey = _SendMessageInfo.sendKey.trim();
               	// A key still in the window is refused with Send_MessageID_Error, reported through the
               	// gateway's SendResponse and never queued.
               	if(sendWindowsMap.containsKey(_SendMessageInfo.sendKey))
				{
               		_SendMessageInfo.resultCode = SystemErrorCode.Send_MessageID_Error;
					SendResponse _SendResponse = ((IGateWay)BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("GateWay"))).GetSendResponse();
					if(_SendResponse!=null)
					{
				        _SendResponse.SendResponseEvent(_SendMessageInfo);
					}
				    return;
				}	
               	
               	// Sleeps in 1 ms steps, still holding the lock, until at least one session has
               	// logged in.
               	while(_ConnectionPool.getIoSessionSize()==0)
               	{
               		 try {
                     	Thread.sleep(1);
                     } catch (InterruptedException e) {
                     	e.printStackTrace();
                     }
               	}
               	
               	// Read on every call: SendWindowsSize if present, else ResponseSize; a missing or
               	// non-numeric value throws NumberFormatException.
               	int SendWindowsSize = 0;
               	if(XMLConfig.GetXMLConfig().AppSettings().getProperty("SendWindowsSize")!=null)
               	{
               		SendWindowsSize = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("SendWindowsSize"));
               	}else
               	{
               		SendWindowsSize = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("ResponseSize"));
               	}
               	
               	// With a size of 100, the caller sleeps while sendlist holds 100 or more entries,
               	// until getSendMessageInfo drains one.
               	while(sendlist.size()>=SendWindowsSize)
               	{
               		 try {
                        	Thread.sleep(1);
                        } catch (InterruptedException e) {
                        	e.printStackTrace();
                        }
                  }
				
				while(true)
				{
					if(sendlist.add(_SendMessageInfo))
					{
						break;
					}
					   try {
			            	Thread.sleep(1);
			            } catch (InterruptedException e) {
			            	e.printStackTrace();
			            }
				}
			}
   }
	
	/**
	 * True from the moment a key enters the window until SendResponse removes it.
	 */
	public boolean searchSentWindows(String key)
	{
		return sendWindowsMap.containsKey(key);
	}
	
	public SendMessageInfo getSentMessageInfo()
	{
		return sentlist.poll();
	}
	
	public int getSendMessageInfoSize()
	{
		return sendlist.size();
	}
	
	public int getSendWindowsMapSize()
	{
		return sendWindowsMap.size();
	}
	
	public SendMessageInfo getSendMessageInfo()
	{
		return sendlist.poll();
	}

	//多线程
	public synchronized ArrayList<SendMessageInfo> getSendMessageInfo(Double count)
	{
		// Loops while an int stays below count, so 2.5 allows three polls (i = 0, 1, 2); empty
		// polls add nothing, but the loop still runs to the end.
		ArrayList<SendMessageInfo> sendContent = new ArrayList<SendMessageInfo>();
			for(int i=0;i<count;i++)
		    {
				SendMessageInfo _SendMessageInfo = getSendMessageInfo();
					if(_SendMessageInfo!=null)
					{
						 sendContent.add(_SendMessageInfo);
						 _SendMessageInfo.sendTime = System.currentTimeMillis();
					     // Entered in sendWindowsMap before sentlist, so from here on
					     // putSendMessageInfo refuses a duplicate of this key.
					     sendWindowsMap.put(_SendMessageInfo.sendKey,_SendMessageInfo);
					     putSentMessageInfo(_SendMessageInfo);
					}
		     }
		return sendContent;
	}

	public SendMessageInfo SendResponse(String id)
	{
		    // Unknown or already answered ids return null and leave sentlist as it is.
		    SendMessageInfo _SendMessageInfo = sendWindowsMap.remove(id);
		    if(_SendMessageInfo!=null)
			{
		    	sentlist.remove(_SendMessageInfo);
			}
			return _SendMessageInfo;
	}
	
	public Object GetOperation()
	{
		return operation.poll();
	}
	
	public void PutOperation(Object o)
	{
		// Null is dropped, since ConcurrentLinkedQueue rejects null elements.
		if(o!=null)
		{
			while(true)
			{
				if(operation.add(o))
				{
					break;
				}else
				{
					 try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				}
			}
		}
	}
	
	public int GetOperationSize()
	{
		return operation.size();
	}
}
