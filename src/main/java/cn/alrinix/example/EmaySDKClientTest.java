/*
 * Exercises the SMS client interface by hand. main stores serial number, password and key settings
 * in the shared XMLConfig, calls ClientAdapter.AsynClientAdapterInit, then builds this object,
 * whose _SMSClient is looked up through BinManager from the SDKClientImpl setting. Each test
 * method takes credentials from those settings or from literals, calls one interface method and
 * logs or prints the result. testSendSMS starts ten threads of the inner sendMessage class; they
 * share that one client and send in a timed loop.
 */
package cn.alrinix.example;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.emayinterface.ISDKInterface;
import cn.alrinix.model.MoModelInfo;
import cn.alrinix.model.MtModeInfo;
import cn.alrinix.model.ReportModelInfo;
import cn.alrinix.sdk.client.api.adapter.ClientAdapter;
import cn.alrinix.util.BinManager;
import cn.alrinix.util.MessageId;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * SDK客户端测试类
 */
public class EmaySDKClientTest {
    /**
     * All sendMessage threads share this logger and log every send through it.
     */
    Logger logger = Logger.getLogger(EmaySDKClientTest.class.getName());
    //获取SDK的操作接口
    ISDKInterface _SMSClient = (ISDKInterface) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("SDKClientImpl"));

    public static void main(String[] args) {

        // appSettings.add keeps the first value for a key, so these calls do not replace values
        // already stored under SN, PASSWORD or KEY.
        XMLConfig.GetXMLConfig().AppSettings().add("SN", "SN_PLACEHOLDER");
        XMLConfig.GetXMLConfig().AppSettings().add("PASSWORD", "PASSWORD_PLACEHOLDER");
        XMLConfig.GetXMLConfig().AppSettings().add("KEY", "KEY_PLACEHOLDER");
        ClientAdapter.AsynClientAdapterInit();

        // The client field is resolved while this object is built, so that lookup comes after the
        // settings and adapter init above.
        EmaySDKClientTest client = new EmaySDKClientTest();
        // Only the single-message send and the balance query run; main calls no other test method.
        client.testSendSMS2();
        client.testGetBalance();
    }

    /**
     * Sends one message to one number using literal credentials, with the key placeholder as both
     * password and key. It then prints the call's return value beside the first entry's Result,
     * read once the call returns.
     */
    public void testSendSMS2() {

        ArrayList<MtModeInfo> dataList = new ArrayList<MtModeInfo>();
        MtModeInfo _MtModeInfo = new MtModeInfo();
        _MtModeInfo.AddSerial = "";
        _MtModeInfo.Mobile = "13800000000";

        _MtModeInfo.SendTime = "";
        _MtModeInfo.SeqId = MessageId.GetMessageId().GetID();
        _MtModeInfo.SmsContent = "发送短信测试短信测试短信测试短信测试短信测试短信测试短信测试短信测试短信测试短信测试";
        _MtModeInfo.SmsPriority = 5;
        _MtModeInfo.SrcCharset = "GBK";
        dataList.add(_MtModeInfo);
        System.out.println("begin");
        System.out.println("调用结果" + _SMSClient.SendMessage("SN_PLACEHOLDER", "KEY_PLACEHOLDER", "KEY_PLACEHOLDER", dataList) + "数据应答" + dataList.get(0).Result);
        System.out.println("end");
    }

    /**
     * Only prints the menu text and reads no input; option numbers run up to 15 with 8 and 11
     * absent.
     */
    public static void StartMenu() {
        System.out.println("1、注册序列号");
        System.out.println("2、注销序列号");
        System.out.println("3、企业注册");
        System.out.println("4、余额查询");
        System.out.println("5、查询单条费用");
        System.out.println("6、充值");
        System.out.println("7、密码修改");
        System.out.println("9、多线程并发MT");
        System.out.println("10、短信转接");
        System.out.println("12、取消短信转接");
        System.out.println("13、获取Mo");
        System.out.println("14、获取状态报告");
        System.out.println("15、关闭退出");
    }

    public void testLogout() {

        // Arguments go as serial number, password, then key, all from the settings added
        // in main.
        int result = _SMSClient.UnActivation(
                XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("PASSWORD"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"));

        logger.info("testLogout:" + result);
    }

    /**
     * Activation takes the SN, PASSWORD and KEY settings in the same order as testLogout, and the
     * returned code is logged.
     */
    public void testTegistEx() {
        int result = _SMSClient.Activation(
                XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("PASSWORD"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"));
        logger.info("testTegistEx:" + result);
    }

    public void testChargeUp() {
        // Passes KEY as both the password and the key, with fixed card number and card
        // password.
        int result = _SMSClient
                .ChargeUp(XMLConfig.GetXMLConfig().AppSettings()
                                .getProperty("SN"),
                        XMLConfig.GetXMLConfig().AppSettings()
                                .getProperty("KEY"),
                        XMLConfig.GetXMLConfig().AppSettings()
                                .getProperty("KEY"), "123457", "123456");// 充值测试串

        logger.info("testChargeUp:" + result);
    }

    /**
     * KEY fills both the password and key slots. The literals then follow the declared order:
     * address, enterprise name, short name, email, English name, English short name, fax, contact
     * name, mobile and postcode, so testuser and testpass land in the two English name fields.
     */
    public void testRegistDetailInfo() {

        int result = _SMSClient.EnterpriseAdd(
                XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"),
                "测试地址", "测试科技有限公司", "测试", "contact@company.example", "testuser",
                "testpass", "01000000000", "联系人", "13800000000", "000000");

        logger.info("testRegistDetailInfo:" + result);
    }

    public void testSerialPwdUpd() {

        // The PASSWORD setting is passed as both the current and the new password.
        int result = _SMSClient.PasswordUpdate(
                XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("PASSWORD"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"),
                XMLConfig.GetXMLConfig().AppSettings().getProperty("PASSWORD"));
        logger.info("testSerialPwdUpd:" + result);
    }

    public void testSetMOForward() {

        // KEY fills both the password and key slots, and the forward list holds one number.
        int result = _SMSClient.MOForward(XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"), XMLConfig.GetXMLConfig().AppSettings()
                .getProperty("KEY"), XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"), new String[]{"13800000000"});
        logger.info("testSetMOForwardEX:" + result);
    }

    public void testCancelMOForward() {
        // Unlike testSetMOForward, this passes the PASSWORD setting in the password slot.
        int result = _SMSClient.CancelMOForward(XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"), XMLConfig.GetXMLConfig().AppSettings()
                .getProperty("PASSWORD"), XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"));
        logger.info("testCancelMOForward:" + result);
    }

    public void testGetBalance() {
        double result = _SMSClient.GetBalance(XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"), XMLConfig.GetXMLConfig().AppSettings()
                .getProperty("PASSWORD"), XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"));
        logger.info("testGetBalance:" + result);
    }

    public void testGetEachFee() {
        // Queries the per-message fee for one fixed mobile number, using the SN, PASSWORD and KEY
        // settings.
        double result = _SMSClient.EachFee(XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"), XMLConfig.GetXMLConfig().AppSettings()
                .getProperty("PASSWORD"), XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"), "13800000000");
        logger.info("testGetEachFee:" + result);
    }

    public void testGetMO() {
        List<MoModelInfo> dataList = _SMSClient.MOGet(XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"), XMLConfig.GetXMLConfig()
                .AppSettings().getProperty("PASSWORD"), XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"));
        // A null list and an empty list both log the same no-MO line. AddSerial and AddSerialRev
        // are logged under the same label.
        if (dataList != null && dataList.size() > 0) {
            for (MoModelInfo moModelInfo : dataList) {
                logger.info("短信内容:" + moModelInfo.SMSContent);
                logger.info("通道号:" + moModelInfo.ChannelNumber);
                logger.info("手机号:" + moModelInfo.Mobile);
                logger.info("附加码:" + moModelInfo.AddSerial);
                logger.info("附加码:" + moModelInfo.AddSerialRev);
            }
        } else {
            logger.info("NO HAVE MO");
        }
    }

    public void testGetReport() {

        List<ReportModelInfo> dataList = _SMSClient.ReportGet(XMLConfig.GetXMLConfig().AppSettings().getProperty("SN"), XMLConfig.GetXMLConfig()
                .AppSettings().getProperty("PASSWORD"), XMLConfig.GetXMLConfig().AppSettings().getProperty("KEY"));
        // Null and empty results are treated alike; each report logs its id, mobile, submit date,
        // error code and status.
        if (dataList != null && dataList.size() > 0) {
            for (ReportModelInfo reportModelInfo : dataList) {
                logger.info("testGetReport_ID:" + reportModelInfo.SeqId);
                logger.info("testGetReport_Mobile:" + reportModelInfo.Mobile);
                logger.info("testGetReport_SubmitDate:" + reportModelInfo.SubmitDate);
                logger.info("testGetReport_ErrorCode:" + reportModelInfo.ErrorCode);
                logger.info("testGetReport_ReportStatus:" + reportModelInfo.ReportStatus);

            }
        } else {
            logger.info("NO HAVE Report");
        }
    }

    /**
     * Starts ten threads without joining them, so the method returns at once while up to 100,000
     * sends (10 threads × 10,000 passes) run in the background.
     */
    public void testSendSMS() {
        for (int x = 0; x < 10; x++) {
            Thread _T = new Thread(new sendMessage());
            _T.start();
        }
    }

    /**
     * 发短信线程
     */
    private class sendMessage implements Runnable {
        /**
         * Each of the 10,000 passes builds a fresh list, sends it, and logs the return code, the
         * joined per-entry results and the elapsed milliseconds, which cover both building and
         * sending.
         */
        @Override
        public void run() {

            for (int k = 0; k < 10000; k++) {
                long startSend = System.currentTimeMillis();

                ArrayList<MtModeInfo> dataList = new ArrayList<MtModeInfo>();
                // With both counts at 1, the list has one message with one number. packcount sets
                // the messages per call and mobilecount sets the comma-joined numbers per message.
                int mobilecount = 1;
                int packcount = 1;
                for (int i = 0; i < packcount; i++) {
                    MtModeInfo _MtModeInfo = new MtModeInfo();
                    _MtModeInfo.AddSerial = "";
                    for (int j = 0; j < mobilecount; j++) {
                        // Every number except the last gets a trailing comma, so mobilecount 3
                        // appends "13900000000,13900000000,123456789" to whatever Mobile held
                        // after construction.
                        if (j == mobilecount - 1) {
                            _MtModeInfo.Mobile += "123456789";
                        } else {
                            _MtModeInfo.Mobile += "13900000000,";
                        }
                    }
                    _MtModeInfo.SendTime = "";

                    _MtModeInfo.SeqId = MessageId.GetMessageId().GetID();// 序列号
                    _MtModeInfo.SmsContent = "发送短信测试短信测试短信测试短信测试短信测试短信测试短信测试短信测试短信测试短信测试";
                    _MtModeInfo.SmsPriority = 5;
                    _MtModeInfo.SrcCharset = "GBK";

                    dataList.add(_MtModeInfo);

                }
                // Uses the same literal credentials as testSendSMS2 rather than the settings.
                int result = _SMSClient.SendMessage("SN_PLACEHOLDER", "KEY_PLACEHOLDER", "KEY_PLACEHOLDER", dataList);
                String _Result = "";
                for (int i = 0; i < dataList.size(); i++) {
                    // Each entry's Result gets a trailing semicolon, so one entry with Result r
                    // yields "r;".
                    _Result += dataList.get(i).Result + ";";
                }

                long endSend = System.currentTimeMillis();

                logger.info("SendMessage:接口调用" + result + "应答" + _Result + "用时" + (endSend - startSend));
            }

        }
    }

}
