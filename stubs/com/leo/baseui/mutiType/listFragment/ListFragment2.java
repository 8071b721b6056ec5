package com.leo.baseui.mutiType.listFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leo.baseui.mutiType.base.Items;

/**
 * Stand-in for the base library's list fragment: a ListView in a RelativeLayout, with a message
 * over it while loading, for an empty list and for errors; a tap on an error loads again.
 * preInit() runs before the views are made, onInit() after.
 */
public abstract class ListFragment2<A extends ListAdapter2> extends Fragment {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    protected RelativeLayout mRootView;
    protected ListView mRecyclerView;
    private TextView mMsgView;
    private boolean mHasLoadMore = true;
    private boolean mLoading;

    public abstract A getAdapter();

    public abstract void onInit(Bundle savedInstanceState);

    public abstract void onRefresh();

    public abstract void onLoadMore();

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
        mRecyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (mHasLoadMore && !mLoading && total > 0 && first + visible == total) {
                    mLoading = true;
                    onLoadMore();
                }
            }
        });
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

    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
    }

    public void setItems(Items items) {
        setItems(items, true, Integer.MAX_VALUE);
    }

    /**
     * A refresh replaces the list, a later page is added to it; a page shorter than pageSize is the last.
     */
    public void setItems(Items items, boolean refresh, int pageSize) {
        setRefreshComplete();
        mHasLoadMore = items.size() >= pageSize;
        if (!refresh) {
            getAdapter().getItems().addAll(items);
            items = getAdapter().getItems();
        }
        getAdapter().setItems(items);
        if (items.isEmpty()) {
            showMsg("暂无数据", false);
        } else {
            hideNoDataLoading();
        }
    }

    public void setRefreshComplete() {
        mLoading = false;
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

    /**
     * On a refresh or an empty list the message takes the list's place, otherwise the toast shows.
     */
    public void handlerErrorMsg(boolean refresh, String msg, String toast) {
        setRefreshComplete();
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
