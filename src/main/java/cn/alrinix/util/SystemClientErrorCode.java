/*
 * Defines negative integer codes for client-side failures. -2 stands for an unknown exception, and
 * -9000 to -9024 stand for specific validation errors. These cover data length, the SN, password,
 * key and MO forward address checks, each field of an enterprise record, the SendMessage data list
 * and its per-message fields, and the charge-up card number and password. Each code has its own
 * value, and a Chinese comment names the check it reports.
 */
package cn.alrinix.util;

/**
 * The fields are static but not final, so any assignment changes the value every later reader
 * sees. For example, SNFormatError reads as -9001 only while nothing has reassigned it. Codes
 * -9016 to -9022 refer to SendMessage: -9016 is for an empty MessageData, and the rest are each
 * for one field of a message in it.
 */
public class SystemClientErrorCode
{

    /**
     * 系统客户端错误， 未知错误
     */
    public static int SystemClientException = -2;

    /**
     * 数据长度错误
     */
    public static int DataLengthError = -9000;

    /**
     * SN格式错误,或者SN为空
     */
    public static int SNFormatError = -9001;

    /**
     * Password格式错误,或者Password为空
     */
    public static int PasswordFormatError = -9002;

    /**
     * Key格式错误
     */
    public static int KeyFormatError = -9003;

    /**
     * MO转发地址错误
     */
    public static int MOForwardFormatError = -9004;

    /**
     * 企业地址格式错误
     */
    public static int EnterpriseAdd_Addr_FormatError = -9005;

    /**
     * 企业中文名称错误
     */
    public static int EnterpriseAdd_CnName_FormatError = -9006;

    /**
     * 企业中文简称错误
     */
    public static int EnterpriseAdd_CsName_FormatError = -9007;

    /**
     * 企业E-mail错误
     */
    public static int EnterpriseAdd_Email_FormatError = -9008;

    /**
     * 企业英文名称错误
     */
    public static int EnterpriseAdd_EnName_FormatError = -9009;

    /**
     * 企业英文简称错误
     */
    public static int EnterpriseAdd_EsName_FormatError = -9010;

    /**
     * 企业传真格式错误
     */
    public static int EnterpriseAdd_Fax_FormatError = -9011;

    /**
     * 企业联系人错误
     */
    public static int EnterpriseAdd_LinkMan_FormatError = -9012;

    /**
     * 企业手机号码错误
     */
    public static int EnterpriseAdd_MobileTel_FormatError = -9013;

    /**
     * 企业邮政编码错误
     */
    public static int EnterpriseAdd_PostCode_FormatError = -9014;

    /**
     * 新密码错误
     */
    public static int EnterpriseAdd_NewPassword_FormatError = -9015;

    /**
     * SendMessage的MessageData对象为空
     */
    public static int SendMessage_dataList_FormatError = -9016;

    /**
     * SendMessage的MessageData对象中的内容格式错误
     */
    public static int SendMessage_dataList_Content_FormatError = -9017;

    /**
     * SendMessage的MessageData对象中的扩展码有误
     */
    public static int SendMessage_dataList_AddSerial_FormatError = -9018;

    /**
     * SendMessage的MessageData对象中的短信优先级别有误
     */
    public static int SendMessage_dataList_SmsPriority_FormatError = -9019;

    /**
     * SendMessage的MessageData对象中的手机号码有误
     */
    public static int SendMessage_dataList_Mobile_FormatError = -9020;

    /**
     * SendMessage的MessageData对象中的发送时间有误
     */
    public static int SendMessage_dataList_SendTime_FormatError = -9021;

    /**
     * SendMessage的MessageData对象中的某条短信序列号有误
     */
    public static int SendMessage_dataList_SeqID_FormatError = -9022;

    /**
     * 充值卡号参数错误
     */
    public static int ChargeUp_carNumber_FormatError = -9023;

    /**
     * 充值密码参数错误
     */
    public static int ChargeUp_carPassword_FormatError = -9024;
}
