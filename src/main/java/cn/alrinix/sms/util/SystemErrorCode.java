/*
 * Holds integer result codes for a send: 0 means success, and 303 to 305 mean failures.
 */
package cn.alrinix.sms.util;

public class SystemErrorCode
{
    public static final int Send_OK = 0;

    public static final int Send_Time_Out = 303;

    public static final int Send_SocketWrite_Error = 304;

    public static final int Send_MessageID_Error = 305;
}
