/*
 * Tracks MINA sessions in two collections: _IoSessionList records every logged-in session and
 * backs getIoSessionSize, while listBlockingQueue lends out idle ones. Callers borrow a session
 * with getIoSession and hand it back with putIoSession. removeIoSession drops a session from both
 * collections, flags it with SessionIsClose, clears its readContent buffer and closes it.
 * closeIoSession disposes the connector and acceptor and ignores any exception.
 */
package cn.alrinix.sms.framework;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class ConnectionPool {
	public NioSocketConnector connector = null;
	public NioSocketAcceptor  acceptor  = null;
	public LinkedBlockingQueue<IoSession> listBlockingQueue = new LinkedBlockingQueue<IoSession>();
	
	public ArrayList<IoSession> _IoSessionList = new ArrayList<IoSession>();
	
	public int getIoSessionSize()
	{
		return _IoSessionList.size();
	}
	
	public void closeIoSession()
	{
		try{
			if(connector!=null&&!connector.isDisposed())
			{
				connector.setConnectTimeoutMillis(2);
				connector.dispose();
			}
		}catch(Exception e){}

		try{
			if(acceptor!=null&&!acceptor.isDisposed())
			{
				acceptor.dispose();
			}
		}catch(Exception e){}

	}
	
	
	/**
	 * Never returns null: it spins with 1 ms sleeps until another thread puts a session back. An
	 * interrupt only prints a stack trace, and the wait goes on.
	 */
	public IoSession getIoSession()
	{
        IoSession _IoSession = null;
        while(true)
		{
			_IoSession =listBlockingQueue.poll();
			if(_IoSession!=null)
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
		return _IoSession;
	}
	
	
	public void putIoSession(IoSession _IoSession)
	{
		try {
			 listBlockingQueue.put(_IoSession);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void LoginIoSession(IoSession _IoSession)
	{
		 _IoSessionList.add(_IoSession);
	}
	
	public void removeIoSession(IoSession _IoSession)
	{
		 listBlockingQueue.remove(_IoSession);
		 _IoSessionList.remove(_IoSession);
		 _IoSession.setAttribute("SessionIsClose",true);
		 IoBuffer buf = null;
		 try{
			 if(_IoSession.containsAttribute("readContent"))
			 {
				 buf = (IoBuffer)_IoSession.getAttribute("readContent");
				 buf.clear();
				 buf = null;
			 }
		 }catch(Exception e){}
		// close(true) closes at once without flushing pending writes.
		_IoSession.close(true);
	}
	
	public IoAcceptor GetIoAcceptor()
	{
		return acceptor;
	}
}
