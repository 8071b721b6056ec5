package com.leo.baseui.mutiType.listFragment;

import android.view.*;
import android.widget.BaseAdapter;

import com.leo.baseui.mutiType.base.*;

import java.util.*;

/**
 * Stand-in for the base library's multi-type ListView adapter: each item is drawn by the provider
 * registered for its class.
 */
public class ListAdapter2 extends BaseAdapter {
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<ItemViewProvider> mProviders = new ArrayList<>();
    private Items mItems = new Items();

    public void register(Class<?> clazz, ItemViewProvider provider) {
        mClasses.add(clazz);
        mProviders.add(provider);
    }

    public void setItems(Items items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public Items getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mClasses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mClasses.indexOf(getItem(position).getClass());
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewProvider provider = mProviders.get(getItemViewType(position));
        if (convertView == null) {
            convertView = provider.onCreateView(LayoutInflater.from(parent.getContext()), parent);
        }
        provider.onBindView(convertView, getItem(position));
        return convertView;
    }
}
