/*
 * Prints each Client call's result in turn: registering with the password, one message at priority
 * 5, the balance, then closing; an exception ends the run at that step.
 */
package cn.alrinix.example;

import cn.alrinix.sdk.client.api.Client;

/**
 * 示例线程：注册、发送一条短信、查询余额，然后关闭连接
 */
public class TestSend implements Runnable {
    public void run() {
        try {
            Client client = new Client("TEST-SDK-0001-ABCDE", "testkey");
            System.out.println("注册结果:" + client.registEx("123456"));
            System.out.println("发送结果:" + client.sendSMS(new String[]{"13800000000"}, "发送短信测试", 5));
            System.out.println("余额:" + client.getBalance());
            client.closeSocketConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
