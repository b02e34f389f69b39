/*
 * Loads a properties resource bundle once, when the class is first initialised, and exposes each
 * entry as a public static field for connection, encoding, buffer and timing settings. Fields are
 * filled in declaration order from that bundle.
 */
package cn.alrinix.sdk.common;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * 配置文件属性
 */
public final class SDKProperties {
	// 获取配置文件
	private static ResourceBundle bundle = PropertyResourceBundle.getBundle("clientTaobao");

	/**
	 * Numeric entries go through Integer.parseInt or Long.parseLong, so a missing key or
	 * non-numeric value fails static initialisation. The first access then throws
	 * ExceptionInInitializerError, and later accesses throw NoClassDefFoundError.
	 */
	public static int ClientConnectionCount = Integer.parseInt(bundle.getString("ClientConnectionCount"));// 连接数量
	public static String CHARSETCODE = bundle.getString("CHARSETCODE");// 发送字符集
	public static String BYTECODE = bundle.getString("BYTECODE");// 编码方式
	public static String SERVERADDR = bundle.getString("SERVERADDR");// 服务器地址
	public static int SERVERPORT = Integer.parseInt(bundle.getString("SERVERPORT"));// 服务器端口
	public static long ClearTimeoutDateTime = Long.parseLong(bundle.getString("ClearTimeoutDateTime"));// 清理超时间隔
	public static int INITBUFFERSIZE = Integer.parseInt(bundle.getString("INITBUFFERSIZE"));// 初始化缓冲区大小
	public static int MAXBUFFERSIZE = Integer.parseInt(bundle.getString("MAXBUFFERSIZE"));// 最大缓冲区大小
	public static int MINBUFFERSIZE = Integer.parseInt(bundle.getString("MINBUFFERSIZE"));// 最小缓冲区大小
	public static int WAITBUFFERTIME = Integer.parseInt(bundle.getString("WAITBUFFERTIME"));// 缓冲区不够，进行睡眠等待的时间
	public static int WAITRESPONSETIME = Integer.parseInt(bundle.getString("WAITRESPONSETIME"));// 同步发送，等待返回时间
	public static int SENDRECEIVESPEED = Integer.parseInt(bundle.getString("SENDRECEIVESPEED"));// 设置静默期内发送和接收短信的最大速度
	public static int STOPHEARDTIME = Integer.parseInt(bundle.getString("STOPHEARDTIME"));// 停止心跳间隔
	/**
	 * Kept apart from the VERSION setting that SDKClientImpl.getVersion reads from XMLConfig.
	 */
	public static String version = bundle.getString("version");

}
