package cn.alrinix.config;

/**
 * 数据校验参数定义类
 */
public class DataCheckArgs {

    /**
     * 参数名称
     */
    public String name = "";
    /**
     * 正则表达式
     */
    public String regex = "";
    /**
     * 字符串最小长度
     */
    public int min = 0;
    /**
     * 字符串最大长度
     */
    public int max = 0;

}
