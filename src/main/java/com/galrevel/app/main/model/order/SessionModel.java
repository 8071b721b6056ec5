package com.galrevel.app.main.model.order;

/**
 * 主页面的场次
 */
public class SessionModel {
    public String id;
    public String name;
}
