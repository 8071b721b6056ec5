/*
 * Base for one-line text rows: each subclass supplies only getText, and the row is Android's
 * simple_list_item_1 TextView.
 */
package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leo.baseui.mutiType.base.ItemViewProvider;

/**
 * 文字列表项
 */
public abstract class TextProvider<T> extends ItemViewProvider<T> {

    protected abstract CharSequence getText(T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    /**
     * Casts the view to TextView; subclasses that add click handling call this first and keep the
     * inherited onCreateView.
     */
    @Override
    public void onBindView(View view, T item) {
        ((TextView) view).setText(getText(item));
    }
}
