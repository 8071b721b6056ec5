package com.galrevel.app.main.order;

import android.app.Activity;
import android.content.Intent;

import com.galrevel.R;
import com.leo.baseui.ui.BaseActivity;
import com.leo.utils.CheckUtils;

/**
 * 选择学校或园区：所选的 SchoolModel 由 FragmentSchool 通过 EventBus 发出
 */
public class SchoolActivity extends BaseActivity {
    private static final String KEY_TYPE = "type";

    /**
     * @param schoolId 不为空时选择该学校的园区
     * @param data     不为空时从该 JSON 列表中选择
     */
    public static void start(Activity context, int type, String schoolId, String data) {
        Intent starter = new Intent(context, SchoolActivity.class);
        starter.putExtra(KEY_TYPE, type);
        starter.putExtra(FragmentSchool.KEY_SCHOOL_ID, schoolId);
        starter.putExtra(FragmentSchool.KEY_DATA_LIST, data);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra(KEY_TYPE, 1);
        String schoolId = getIntent().getStringExtra(FragmentSchool.KEY_SCHOOL_ID);
        String data = getIntent().getStringExtra(FragmentSchool.KEY_DATA_LIST);
        getToolbar().setTitle(type == 1 ? "选择学校" : "选择园区");
        FragmentSchool fragment = CheckUtils.isNotEmpty(data) ? FragmentSchool.newDataInstance(data, type)
                : CheckUtils.isNotEmpty(schoolId) ? FragmentSchool.newInstance(schoolId) : FragmentSchool.newInstance(type);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
}
