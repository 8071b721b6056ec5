package com.leo.baseui.mutiType.base;

import android.view.*;

/**
 * Stand-in for the base library's provider: makes the row of an item type and binds an item.
 */
public abstract class ItemViewProvider<T> {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindView(View view, T item);
}
