package com.galrevel.app.main.model;

/**
 * 接口返回的基类：status 为 0 表示成功
 */
public class StatusModel {
    public int status;
}
