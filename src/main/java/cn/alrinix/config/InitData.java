/*
 * Holds a class string and its description, both empty until assigned.
 */
package cn.alrinix.config;

/**
 * 初始化类
 */
public class InitData {
    public String classString = "";
    public String description = "";
}
