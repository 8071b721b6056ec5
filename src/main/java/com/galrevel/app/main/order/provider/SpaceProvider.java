package com.galrevel.app.main.order.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.galrevel.app.main.model.SpaceModel;
import com.leo.baseui.mutiType.base.ItemViewProvider;
import com.leo.utils.DipUtils;

/**
 * 间隔
 */
public class SpaceProvider extends ItemViewProvider<SpaceModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DipUtils.dip2px(10)));
        return view;
    }

    @Override
    public void onBindView(View view, SpaceModel item) {
    }
}
