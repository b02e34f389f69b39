/*
 * Keeps one lazily created shared instance that holds an appSettings object, plus a static map of
 * component objects keyed by class name.
 */
package cn.alrinix.common;

import java.util.HashMap;

public class XMLConfig {

    /**
     * 程序运行标志
     */
    public static boolean RUNFLAG = true;
    private static volatile XMLConfig config = null;
    private appSettings setting = new appSettings();
    /**
     * 组件接口对象池，可以把已经实例化的接口放到池内，方便其它组件直接使用
     */
    public static HashMap<String, Object> listHashMap = new HashMap<String, Object>();

    private static volatile Object lockObject = new Object();

    /**
     * 取得配置实例
     */
    public static XMLConfig GetXMLConfig() {
        // Double-checked locking: once the volatile field is set, the unlocked check skips the
        // lock. The second check stops two threads from both constructing.
        if (config == null) {
            synchronized (lockObject) {
                if (config == null) {
                    config = new XMLConfig();
                }
            }
        }
        return config;
    }

    /**
     * 取得程序配置对象
     */
    public appSettings AppSettings() {
        return this.setting;
    }

    /**
     * 获取已经实例化的组件
     */
    @SuppressWarnings("unchecked")
    public <T> T GetInit(String type) {
        return (T) listHashMap.get(type);
    }

    /**
     * 存放组件对象到对象池中，以类名为键
     */
    public void PutInit(Object m) {
        if (m != null) {
            // The key is the runtime class name, so a second object of the same class replaces the
            // first, and GetInit must be given that full name.
            listHashMap.put(m.getClass().getName(), m);
        }
    }

}
