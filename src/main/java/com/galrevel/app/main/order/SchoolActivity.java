/*
 * Hosts one FragmentSchool, chosen from the intent extras written by start. A non-empty data
 * string wins, then a non-empty school id, and otherwise the type alone is used. type defaults to
 * 1 when the extra is absent.
 */
package com.galrevel.app.main.order;

import android.app.Activity;
import android.content.Intent;

import com.galrevel.R;
import com.leo.baseui.ui.BaseActivity;
import com.leo.utils.CheckUtils;

/**
 * 选择学校或园区
 */
public class SchoolActivity extends BaseActivity {

    public static void start(Activity context, int type, String schoolId, String data) {
        Intent starter = new Intent(context, SchoolActivity.class);
        starter.putExtra("type", type);
        starter.putExtra(FragmentSchool.KEY_SCHOOL_ID, schoolId);
        starter.putExtra(FragmentSchool.KEY_DATA_LIST, data);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        String schoolId = getIntent().getStringExtra(FragmentSchool.KEY_SCHOOL_ID);
        String data = getIntent().getStringExtra(FragmentSchool.KEY_DATA_LIST);
        int type = getIntent().getIntExtra("type", 1);
        // Example: with empty data and schoolId "s1", newInstance("s1") is used and the type is
        // ignored; a non-empty data string gives newDataInstance(data, type) even when schoolId is
        // also set.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, CheckUtils.isNotEmpty(data)
                ? FragmentSchool.newDataInstance(data, type) : CheckUtils.isNotEmpty(schoolId)
                ? FragmentSchool.newInstance(schoolId) : FragmentSchool.newInstance(type)).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
}
