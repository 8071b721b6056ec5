package com.leo.baseui.mutiType.listFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.leo.baseui.mutiType.base.Items;

/**
 * Stand-in for the base library's list fragment: a ListView under a message for loading, an empty
 * list or an error (a tap loads again); preInit() runs before the views, onInit() after.
 */
public abstract class ListFragment2<A extends ListAdapter2> extends Fragment {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    protected RelativeLayout mRootView;
    protected ListView mRecyclerView;
    private TextView mMsgView;

    public abstract A getAdapter();

    public abstract void onInit(Bundle savedInstanceState);

    public abstract void onRefresh();

    protected void preInit() {
    }

    // the support library here predates Fragment.getContext()
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = new RelativeLayout(getActivity());
        mRecyclerView = new ListView(getActivity());
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setAdapter(getAdapter());
        mMsgView = new TextView(getActivity());
        mMsgView.setGravity(Gravity.CENTER);
        mRootView.addView(mRecyclerView, MATCH, MATCH);
        mRootView.addView(mMsgView, MATCH, MATCH);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showNoDataLoading();
        onInit(savedInstanceState);
    }

    // every list here is a single page, loaded whole
    public void setHasLoadMore(boolean hasLoadMore) {
    }

    public void onLoadMore() {
    }

    public void setItems(Items items, boolean refresh, int pageSize) {
        setItems(items);
    }

    public void setItems(Items items) {
        getAdapter().setItems(items);
        if (items.isEmpty()) {
            showMsg("暂无数据", false);
        } else {
            hideNoDataLoading();
        }
    }

    // there is no pull-to-refresh view to stop
    public void setRefreshComplete() {
    }

    public void showNoDataLoading() {
        showMsg("加载中…", false);
    }

    public void hideNoDataLoading() {
        mMsgView.setVisibility(View.GONE);
    }

    public void showNoDataErrorMsg(String msg) {
        showMsg(msg, true);
    }

    public void handlerErrorMsg(boolean refresh, String msg, String toast) {
        if (refresh || getAdapter().isEmpty()) {
            showNoDataErrorMsg(msg == null ? "网络异常，点击重试" : msg);
        } else if (toast != null) {
            Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
        }
    }

    private void showMsg(String msg, boolean retry) {
        mMsgView.setText(msg);
        mMsgView.setVisibility(View.VISIBLE);
        mMsgView.setOnClickListener(retry ? v -> {
            showNoDataLoading();
            onRefresh();
        } : null);
        mMsgView.setClickable(retry);
    }
}
