package cn.alrinix.emayinterface;

import cn.alrinix.model.MoModelInfo;
import cn.alrinix.model.MtModeInfo;
import cn.alrinix.model.ReportModelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端接口
 */
public interface ISDKInterface {

    /**
     * Fields in an interface are implicitly public static final, so this is a constant that always
     * reads true and cannot be cleared; it is separate from XMLConfig.RUNFLAG, which can be
     * changed.
     */
    public static boolean RUNFLAG = true;

    /**
     * 设置平台
     *
     * @param platform 平台名称
     */
    public void SetPlatform(String platform);

    /**
     * 设置版本
     *
     * @param version 版本
     */
    public void SetVersion(String version);

    /**
     * 获取当前平台
     *
     * @return 平台名称
     */
    public String GetPlatform();

    /**
     * 获取当前版本
     */
    public String GetVersion();

    /**
     * 注册
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     */
    public int Activation(String a_SerialNo, String a_Pwd, String a_Key);

    /**
     * 注销
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     */
    public int UnActivation(String a_SerialNo, String a_Pwd, String a_Key);


    /**
     * 设置多个号码接受MO
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     * @param a_MoMobile     手机列表
     */
    public int MOForward(String a_SerialNo, String a_Pwd, String a_Key, String[] a_MoMobile);

    /**
     * 取消MO转接
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     */
    public int CancelMOForward(String a_SerialNo, String a_Pwd, String a_Key);

    /**
     * 企业注册
     *
     */
    public int EnterpriseAdd(String a_SerialNo, String a_Pwd, String a_Key, String a_Address,
                             String a_EnterpriseName, String a_EnterpriseShortName, String a_Email,
                             String a_EnglishName, String a_EnglishShortName, String a_Fax, String a_ContactName,
                             String a_Mobile, String a_Postcode);

    /**
     * 序列号密码修改
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     * @param a_NewPwd       最新密码
     */
    public int PasswordUpdate(String a_SerialNo, String a_Pwd, String a_Key, String a_NewPwd);

    /**
     * 查询单条费用
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     * @param a_Mobile       手机号码
     */
    public double EachFee(String a_SerialNo, String a_Pwd, String a_Key, String a_Mobile);

    /**
     * 查询余额
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     * @return 金额
     */
    public double GetBalance(String a_SerialNo, String a_Pwd, String a_Key);

    /**
     * Sends a whole batch in one call. The example reads each item's Result from the same list
     * after the call, alongside the returned int, so callers should keep the list they passed in.
     */
    public int SendMessage(String a_SerialNo, String a_Password, String a_Key, ArrayList<MtModeInfo> a_MtList);

    /**
     * 获取状态报告
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     */
    public List<ReportModelInfo> ReportGet(String a_SerialNo, String a_Pwd, String a_Key);

    /**
     * 获取上行
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     */
    public List<MoModelInfo> MOGet(String a_SerialNo, String a_Pwd, String a_Key);

    /**
     * 充值
     *
     * @param a_SerialNo     序列号
     * @param a_Pwd          密码
     * @param a_Key          密钥
     * @param a_CardKey      充值卡序列号
     * @param a_CardPwd      充值卡密码
     */
    public int ChargeUp(String a_SerialNo, String a_Pwd, String a_Key, String a_CardKey, String a_CardPwd);
}
