package com.leo.baseui.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.*;

/**
 * Stand-in for the base library's activity: a toolbar (its arrow goes back) above
 * getLayoutId(); then init().
 */
public abstract class BaseActivity extends FragmentActivity {
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(this);
        mToolbar.setNavigationIcon(android.R.drawable.ic_media_previous);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        root.addView(mToolbar);
        getLayoutInflater().inflate(getLayoutId(), root, true);
        setContentView(root);
        init();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    protected abstract void init();

    protected abstract int getLayoutId();
}
