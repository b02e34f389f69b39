/*
 * Stores string settings in a map where the first value added for a key wins.
 */
package cn.alrinix.common;

import java.util.HashMap;

/**
 * 本类类似 NET 中的 appSettings 配置
 */
public class appSettings {
    private HashMap<String, String> settings;

    public appSettings() {
        settings = new HashMap<String, String>();
    }

    /**
     * 添加配置信息
     */
    public void add(String Key, String Value) {
        // A later add with an existing key is ignored rather than overwriting the value.
        if (!settings.containsKey(Key)) {
            settings.put(Key, Value);
        }
    }


    /**
     * 获取配置信息
     *
     */
    public String getProperty(String Key) {
        if (settings.containsKey(Key)) {
            return settings.get(Key);
        } else {
            return null;
        }
    }

    /**
     * 取得配置里面所有设置
     */
    public HashMap<String, String> getAppSettings() {
        // Returns the live map, so changes made through it alter these settings.
        return settings;
    }
}
