/*
 * Renders a school or district by name and, when the row is tapped, sends the bound model to the
 * callback given at construction.
 */
package com.galrevel.app.main.order.provider;

import android.view.View;

import com.galrevel.app.main.model.order.SchoolModel;

/**
 * 学校或园区
 */
public class SchoolProvider extends TextProvider<SchoolModel> {
    private Callback mCallback;

    public interface Callback {
        void onItemClick(SchoolModel model);
    }

    public SchoolProvider(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected CharSequence getText(SchoolModel item) {
        return item.name;
    }

    @Override
    public void onBindView(View view, SchoolModel item) {
        super.onBindView(view, item);
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        view.setOnClickListener(v -> mCallback.onItemClick(item));
    }
}
