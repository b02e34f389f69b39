/*
 * Holds a section's name and a type string, set and read through plain accessors with no checks;
 * both stay null until set.
 */
package cn.alrinix.common;

/**
 * 配置文件自定义区域
 */
public class sectionGroupData {
    private String sectionName;
    private String sectionType;


    /**
     * 设置分区名称
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * 设置分区类引用
     */
    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }


    /**
     * 取得分区名称
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     * 取得分区类引用
     */
    public String getSectionType() {
        return sectionType;
    }
}
