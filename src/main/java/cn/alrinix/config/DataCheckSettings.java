/*
 * Holds DataCheckInfo entries in a Hashtable keyed by string, which rejects null keys and values.
 */
package cn.alrinix.config;

import java.util.Hashtable;

/**
 * 数据校验基类
 */
public class DataCheckSettings {
    public Hashtable<String, DataCheckInfo> DataList = new Hashtable<String, DataCheckInfo>();
}
