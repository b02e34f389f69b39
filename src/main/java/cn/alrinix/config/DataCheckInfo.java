package cn.alrinix.config;

import java.util.Hashtable;

/**
 * 校验信息定义基类
 */
public class DataCheckInfo {

    /**
     * 方法名称
     */
    public String method = "";
    /**
     * 参数列表
     */
    public Hashtable<String, DataCheckArgs> ArgsList = new Hashtable<String, DataCheckArgs>();
}
