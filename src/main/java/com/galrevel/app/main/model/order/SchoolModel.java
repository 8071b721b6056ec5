/*
 * Row data for SchoolProvider, which shows name and passes the whole model to its click callback.
 */
package com.galrevel.app.main.model.order;

/**
 * 学校或园区；mType 为选择它的页面类型
 */
public class SchoolModel {
    public String id;
    public String name;
    public int mType;
}
