package com.galrevel.app.main.model;

/**
 * 主页面的标题行
 */
public class HeadModel {
    public String title;
}
