/*
 * School or district list reply; regionData holds the SchoolModel entries.
 */
package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

import java.util.List;

public class AreaModel extends StatusModel {
    public List<SchoolModel> regionData;
}
