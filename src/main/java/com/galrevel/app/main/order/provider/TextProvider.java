package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leo.baseui.mutiType.base.ItemViewProvider;

/**
 * 两行文字的列表项
 */
public abstract class TextProvider<T> extends ItemViewProvider<T> {

    protected abstract CharSequence getTitle(T item);

    protected CharSequence getText(T item) {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void onBindView(View view, T item) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(getTitle(item));
        ((TextView) view.findViewById(android.R.id.text2)).setText(getText(item));
    }
}
