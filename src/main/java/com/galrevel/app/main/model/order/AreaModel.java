package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

import java.util.List;

/**
 * 学校或园区列表
 */
public class AreaModel extends StatusModel {
    public List<SchoolModel> regionData;
}
