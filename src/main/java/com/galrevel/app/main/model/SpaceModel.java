package com.galrevel.app.main.model;

/**
 * 列表中的间隔
 */
public class SpaceModel {
}
