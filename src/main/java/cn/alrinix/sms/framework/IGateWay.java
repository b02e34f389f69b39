/*
 * Contract a gateway fulfils: lifecycle control, login of MINA sessions, sending, receiving
 * decoded messages singly or in batches, and holding the MO_Report and SendResponse listeners.
 */
package cn.alrinix.sms.framework;

import org.apache.mina.core.session.IoSession;
import cn.alrinix.process.message.HeadBodyBaseMessage;

import java.util.ArrayList;

public interface IGateWay {
	public void Init();
	public void Start();
	public void Login(IoSession _IoSession);
	public void Stop();
    public void Send(SendMessageInfo sendMessage);
    public byte[] Receive(HeadBodyBaseMessage headBodyBaseMessage,IoSession _IoSession);
    public void Receive(ArrayList<HeadBodyBaseMessage> sessionListReceive,IoSession _IoSession);
    public void SetListenMO_Report(MO_Report listenSubmit_Resp);
    public void SetSendResponse(SendResponse listenSendResponse);
    public SendResponse GetSendResponse();
    public MO_Report GetMO_Report();
}
