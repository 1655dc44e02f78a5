/*
 * Holds a name and a selected flag, both set by the constructor and both public and mutable.
 */
package com.drametor.groove.bean;

public class ReportBean {
    public ReportBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

//    名称
    public String name;
    //    是否选中
    public boolean isSelect;
}
