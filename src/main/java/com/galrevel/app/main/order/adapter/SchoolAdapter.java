/*
 * Registers a single row type, school entries, drawn by a SchoolProvider wired to the caller's
 * callback.
 */
package com.galrevel.app.main.order.adapter;

import com.galrevel.app.main.model.order.SchoolModel;
import com.galrevel.app.main.order.provider.SchoolProvider;
import com.leo.baseui.mutiType.listFragment.ListAdapter2;

/**
 * 学校适配器
 */
public class SchoolAdapter extends ListAdapter2 {
    public SchoolAdapter(SchoolProvider.Callback callback) {
        register(SchoolModel.class,
                new SchoolProvider(callback));
    }
}
