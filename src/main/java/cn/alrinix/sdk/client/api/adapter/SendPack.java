/*
 * Holds one queued send request: the account credentials, the message list and the listener that
 * receives the result.
 */
package cn.alrinix.sdk.client.api.adapter;

import cn.alrinix.model.MtModeInfo;
import cn.alrinix.sdk.client.listener.ReceiveMessageListener;

import java.util.ArrayList;

public class SendPack {
	String sn;
	String key;
	String pwd;
	ArrayList<MtModeInfo> mtPack ;
	ReceiveMessageListener rml;
	
	public SendPack(String sn , String key , String pwd, ArrayList<MtModeInfo> mtPack, ReceiveMessageListener rml){
		this.sn = sn;
		this.key = key;
		this.pwd = pwd;
		this.mtPack = mtPack;
		this.rml = rml;
	}
}
