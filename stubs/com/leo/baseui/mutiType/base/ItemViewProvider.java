package com.leo.baseui.mutiType.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the base library's provider: creates the row of one item type and binds an item
 * to it.
 */
public abstract class ItemViewProvider<T> {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindView(View view, T item);
}
