/*
 * Integer error codes for SDK-side send failures: timeout, empty or over-long data, full client
 * window, and malformed numbers or content.
 */
package cn.alrinix.sdk.common;

/**
 * SDK错误码
 * 
 */
public class SDKErrCode {
	public static final int SEND_TIME_OUT = 303;// 发送超时
	public static final int DATA_IsNULL_ERR = 310;// 数据不能为空
	public static final int DATA_Length_ERR = 311;// 长度错误
	public static final int CLIENT_WINDOW_FULL = 306;// 客户端窗口已满
	public static final int MOBILES_ERROR = 307;// 号码格式错误
	public static final int NUMBERFORMAT_ERROR = 308;// 数字格式错误
	public static final int ContentLength_ERROR = 309;// 内容长度错误
}
