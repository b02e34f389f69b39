package cn.alrinix.sms.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Shared singleton; every access to listHashMap goes through lockObject.
 */
public class MOWaitList {
	private static MOWaitList _MOWaitList = new MOWaitList();
	private Object lockObject = new Object();
	private HashMap<String, ArrayList<MOMessage>> listHashMap = new HashMap<String, ArrayList<MOMessage>>();		
	public static MOWaitList GetMOWaitList(){
		return _MOWaitList;
	}
	
	/**
	 * Returns null until the part count for Keys equals SumCount. It then gives the contents
	 * joined in CurrentCount order, e.g. parts 2,1,3 give 1+2+3. Only Content is filled, and the
	 * list leaves the map, so a later message may reuse Keys.
	 */
	public MOMessage putData(MOMessage value) {
		MOMessage _MOMessage = null;
		synchronized(lockObject){
			ArrayList<MOMessage> _currentMessage = null;
			if(listHashMap.containsKey(value.Keys)) {
				_currentMessage = listHashMap.get(value.Keys);
				_currentMessage.add(value);
			} else {
				_currentMessage = new ArrayList<MOMessage>();
				_currentMessage.add(value);
				listHashMap.put(value.Keys, _currentMessage);
			}
			
			if(value.SumCount == _currentMessage.size()){
				_MOMessage = new MOMessage();
				Collections.sort(_currentMessage, new ComparatorSMS());	
				for(int i=0;i<_currentMessage.size();i++){
					_MOMessage.Content = _MOMessage.Content + _currentMessage.get(i).Content;
				}
				listHashMap.remove(value.Keys);
			}
		}
		return _MOMessage;
	}
	
	public class ComparatorSMS implements Comparator 
	{
	  public int compare(Object o1, Object o2) 
	  { 
		MOMessage _o1 = (MOMessage) o1;
		MOMessage _o2 = (MOMessage) o2;
		// Orders ascending by CurrentCount, with equal counts comparing as 0.
		return _o1.CurrentCount<_o2.CurrentCount?-1:_o1.CurrentCount==_o2.CurrentCount?0:1;
	  }
	}
	
	/**
	 * Content begins with a header whose length is in byte 0; the text starts after it. CharSet 8
	 * is read as UCS-2 big-endian, every other value as GBK.
	 */
	public MOMessage MOParse(int CharSet,byte[] Content){
		MOMessage _MOMessage = new MOMessage();
		int headLength = Content[0];
		// With a 0x05 header the key is byte 3; otherwise bytes 3 and 4 are joined as decimal
		// strings, e.g. 12 and 5 give "125".
		_MOMessage.Key = Content[0] == 0x05?""+Content[3]:""+Content[3]+Content[4];
		// The 0x06 layout has a two-byte reference, so its total and part index sit one byte later;
		// short arrays throw ArrayIndexOutOfBoundsException.
		_MOMessage.SumCount = Content[0] == 0x05?Content[4]:Content[5];
		_MOMessage.CurrentCount = Content[0] == 0x05?Content[5]:Content[6];
		try {
			switch(CharSet) {
			case 8:
				_MOMessage.Content = new String(Content, (headLength+1), Content.length-(headLength+1),"UnicodeBigUnmarked");
				break;
			default:
				_MOMessage.Content = new String(Content, (headLength+1), Content.length-(headLength+1),"gbk");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _MOMessage;
	}
	
}
