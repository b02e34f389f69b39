/*
 * Starts the MINA networking and then keeps the outbound connection count at its configured level.
 * run first builds a server acceptor, a client connector or both, depending on the letters in
 * StartModel, and stores them on the shared ConnectionPool. It then loops every 3 seconds while
 * XMLConfig.RUNFLAG is set, opening enough connections to make up the gap to ConnectionCount. It
 * logs each new session in through the gateway, and only pools it if the login set the LoginIsTrue
 * attribute.
 */
package cn.alrinix.sms.framework.task;

import cn.alrinix.common.XMLConfig;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.alrinix.sms.framework.ConnectionPool;
import cn.alrinix.sms.framework.IGateWay;
import cn.alrinix.util.BinManager;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发送/接收管理线程
 */
public class Task_Connection_Check implements Runnable {

	/**
	 * Shared pool singleton, looked up by class name; its acceptor, connector and session list are
	 * set and read here.
	 */
	ConnectionPool _ConnectionPool = (ConnectionPool) BinManager.GetBinManager().GetOjbectInstance(ConnectionPool.class.getName());

	/**
	 * The gateway instance is chosen by the class name in the GateWay setting and is used for
	 * Login on each new connection.
	 */
	IGateWay _IGateWay = (IGateWay) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("GateWay"));

	Logger _Logger = LoggerFactory.getLogger("CommunicateLog");

	public Task_Connection_Check() {

	}

	public void run() {
		try {
			// StartModel may hold R (listen), W (connect) or both. An exception anywhere in this
			// setup, including a missing StartModel, is only printed, and the reconnect loop below
			// still starts.
			String StartModel = XMLConfig.GetXMLConfig().AppSettings().getProperty("StartModel");
			// 创建启动服务
			if (StartModel.indexOf("R") >= 0) {
				_ConnectionPool.acceptor = new NioSocketAcceptor();
				String ProtocolProcess = XMLConfig.GetXMLConfig().AppSettings().getProperty("ProtocolProcess");
				String ServerHandler = XMLConfig.GetXMLConfig().AppSettings().getProperty("ServerHandler");
				// The codec factory and the handler are created by reflection from class names in
				// the config, so each needs a public no-argument constructor.
				ProtocolCodecFactory _ProtocolCodecFactory = (ProtocolCodecFactory) Class.forName(ProtocolProcess).newInstance();
				IoHandler _IoHandler = (IoHandler) Class.forName(ServerHandler).newInstance();

				SocketSessionConfig config = _ConnectionPool.acceptor.getSessionConfig();
				config.setReuseAddress(true);
				_ConnectionPool.acceptor.setReuseAddress(true);

				_ConnectionPool.acceptor.setHandler(_IoHandler);
				_ConnectionPool.acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(_ProtocolCodecFactory));
				String[] ListenIP = XMLConfig.GetXMLConfig().AppSettings().getProperty("ListenIP").split(";");
				String[] ListenPORT = XMLConfig.GetXMLConfig().AppSettings().getProperty("ListenPORT").split(";");

				// ListenIP and ListenPORT are semicolon lists paired by index, so "a;b" with
				// "7890;7891" binds a:7890 and b:7891. A port list shorter than the IP list throws
				// here.
				for (int i = 0; i < ListenIP.length; i++) {
					InetSocketAddress _InetSocketAddress = new InetSocketAddress(ListenIP[i], Integer.parseInt(ListenPORT[i]));

					// Without a FixedThreadPool setting, each listener gets 10 threads. Each
					// address adds its own ExecutorFilter named after its port to the same
					// acceptor chain.
					int FixedThreadPool = XMLConfig.GetXMLConfig().AppSettings().getProperty("FixedThreadPool") != null ? Integer.parseInt(XMLConfig
							.GetXMLConfig().AppSettings().getProperty("FixedThreadPool")) : 10;

					ExecutorService _ExecutorService = Executors.newFixedThreadPool(FixedThreadPool);
					_ConnectionPool.acceptor.getFilterChain().addLast("threadPool" + ListenPORT[i], new ExecutorFilter(_ExecutorService));
					_ConnectionPool.acceptor.bind(_InetSocketAddress);
					_Logger.info(String.format("监听IP=%s\t监听端口=%s", ListenIP[i], ListenPORT[i]));
				}
			}
			// 创建客户端服务
			if (StartModel.indexOf("W") >= 0) {
				_ConnectionPool.connector = new NioSocketConnector();
				ProtocolCodecFactory _ProtocolCodecFactory = (ProtocolCodecFactory) Class.forName(XMLConfig.GetXMLConfig().AppSettings().getProperty("ProtocolProcess")).newInstance();
				_ConnectionPool.connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(_ProtocolCodecFactory));
				// Connect attempts give up after 30 seconds.
				_ConnectionPool.connector.setConnectTimeoutMillis(30000);
				IoHandler _IoHandler = (IoHandler) Class.forName(XMLConfig.GetXMLConfig().AppSettings().getProperty("ClientHandler")).newInstance();

				_ConnectionPool.connector.setHandler(_IoHandler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		while (XMLConfig.RUNFLAG) {
			try {
				try {
					Thread.sleep(3000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 配置读取失败时使用默认值
				int j = 0;
				// These defaults hold when a setting is missing or not a number. Because the
				// assignments run in order, a bad BothIdleTime leaves j already computed but
				// ConnectionCount still at 1.
				int BothIdleTime = 100;
				int ConnectionCount = 1;
				try {
					// j is how many connections are missing: with ConnectionCount 3 and one pooled
					// session, j is 2. When j is zero or negative, the for loop below does
					// nothing.
					j = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("ConnectionCount")) - _ConnectionPool._IoSessionList.size();
					BothIdleTime = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("BothIdleTime"));
					ConnectionCount = Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings().getProperty("ConnectionCount"));
				} catch (Exception e) {
				}
				// Nothing to do when the pool is already full.
				if (_ConnectionPool._IoSessionList.size() == ConnectionCount) {
					continue;
				}
				for (int i = 0; i < j; i++) {
					_Logger.info(String.format("开始连接IP=%s\t连接端口=%s............", XMLConfig.GetXMLConfig().AppSettings().getProperty("RemoteIP"), XMLConfig.GetXMLConfig().AppSettings()
							.getProperty("RemotePort")));
					// Blocks until the connect finishes. A failed connect shows up as an exception
					// from getSession, which the outer catch logs before the next 3-second retry.
					IoSession _IoSession = _ConnectionPool.connector.connect(
							new InetSocketAddress(XMLConfig.GetXMLConfig().AppSettings().getProperty("RemoteIP"), Integer.parseInt(XMLConfig.GetXMLConfig().AppSettings()
									.getProperty("RemotePort")))).awaitUninterruptibly().getSession();
					_Logger.info(String.format("连接IP=%s\t连接端口=%s成功", XMLConfig.GetXMLConfig().AppSettings().getProperty("RemoteIP"), XMLConfig.GetXMLConfig().AppSettings()
							.getProperty("RemotePort")));
					_IoSession.getConfig().setBothIdleTime(BothIdleTime);
					// 执行登录
					_IGateWay.Login(_IoSession);
					// Login reports success only through the LoginIsTrue session attribute. A
					// session without it is removed from the pool instead of being added.
					if (_IoSession.containsAttribute("LoginIsTrue")) {
						_ConnectionPool.putIoSession(_IoSession);
						_ConnectionPool.LoginIoSession(_IoSession);
						_Logger.info(String.format("连接IP=%s\t连接端口=%sLogin成功", XMLConfig.GetXMLConfig().AppSettings().getProperty("RemoteIP"), XMLConfig.GetXMLConfig()
								.AppSettings().getProperty("RemotePort")));
					} else {
						_ConnectionPool.removeIoSession(_IoSession);
						_Logger.info(String.format("连接IP=%s\t连接端口=%sLogin失败", XMLConfig.GetXMLConfig().AppSettings().getProperty("RemoteIP"), XMLConfig.GetXMLConfig()
								.AppSettings().getProperty("RemotePort")));
					}
				}
			} catch (Exception e) {
				_Logger.info("连接失败,休眠3秒后重试............");
			}
		}

	}
}
