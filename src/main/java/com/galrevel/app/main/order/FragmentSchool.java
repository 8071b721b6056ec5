/*
 * Lists schools, parks or business districts for the user to pick one, and the data source depends
 * on the type in the arguments. Type 1 always fetches every school from the server. Any other type
 * first uses a JSON list passed in the arguments. Without one, it uses the AreaModel cached in
 * UserPrefManager under the school id, and otherwise fetches that school's districts and caches
 * them. Picking a row tags the model with the type, posts it on the default EventBus and closes
 * the hosting activity, so the subscriber learns which level was chosen.
 */
package com.galrevel.app.main.order;

import android.os.Bundle;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galrevel.app.common.AppObserver;
import com.galrevel.app.main.api.ApiService;
import com.galrevel.app.main.model.order.AreaModel;
import com.galrevel.app.main.model.order.SchoolModel;
import com.galrevel.app.main.order.adapter.SchoolAdapter;
import com.galrevel.app.main.order.provider.SchoolProvider;
import com.galrevel.app.utils.pref.UserPrefManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leo.baseui.mutiType.base.Items;
import com.leo.baseui.mutiType.listFragment.ListFragment2;
import com.leo.utils.CheckUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentSchool extends ListFragment2<SchoolAdapter>
        implements SchoolProvider.Callback {
    public static final String KEY_SCHOOL = "school";
    /**
     * Argument key for the school whose areas are listed; only the park path reads it.
     */
    public static final String KEY_SCHOOL_ID = "school_id";
    /**
     * Argument key for a JSON array of SchoolModel that getParam parses into mSchoolModels.
     */
    public static final String KEY_DATA_LIST = "data_list";
    private static final String KEY_TYPE = "type";
    private String mSchoolId;
    private SchoolAdapter mSchoolAdapter;
    /**
     * Selects the source in request(): 1 means schools, and every other value takes the park path.
     * Bundle.getInt gives 0 when the key is missing.
     */
    private int mType;
    private List<SchoolModel> mSchoolModels;
    private String mData;


    /**
     * 获取学校或园区
     */
    public static FragmentSchool newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        FragmentSchool fragment = new FragmentSchool();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取园区或商区
     */
    public static FragmentSchool newInstance(String schoolId) {
        // Fixes the type at 2, so request() takes the park path keyed by this school id.
        Bundle args = new Bundle();
        args.putString(KEY_SCHOOL_ID, schoolId);
        args.putInt(KEY_TYPE, 2);
        FragmentSchool fragment = new FragmentSchool();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选择商区
     */
    public static FragmentSchool newDataInstance(String data, int type) {
        // data must be a JSON array of SchoolModel. When it is not empty it replaces any network
        // load on the park path.
        Bundle args = new Bundle();
        args.putString(KEY_DATA_LIST, data);
        args.putInt(KEY_TYPE, type);
        FragmentSchool fragment = new FragmentSchool();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // The fragment is passed as SchoolProvider.Callback, which routes row taps to onItemClick.
        mSchoolAdapter = new SchoolAdapter(this);
        getParam();
    }

    private void getParam() {
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
            mSchoolId = getArguments().getString(KEY_SCHOOL_ID);
            mData = getArguments().getString(KEY_DATA_LIST);
            if (CheckUtils.isNotEmpty(mData)) {
                // The anonymous TypeToken subclass keeps the generic List<SchoolModel> type at
                // runtime so Gson can build the list elements.
                mSchoolModels = new Gson().fromJson(mData, new TypeToken<List<SchoolModel>>() {
                }.getType());
            }
        }
    }

    @Override
    public SchoolAdapter getAdapter() {
        return mSchoolAdapter;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        request();
        setHasLoadMore(false);
    }

    private void request() {
        if (mType == 1) {
            //学校
            requestSchool();
        } else {
            requestPark();
        }
    }

    private void requestPark() {
        // Sources are tried in order: the passed list, then the cache for mSchoolId, then the
        // network.
        if (CheckUtils.isNotEmpty(mSchoolModels)) {
            hideNoDataLoading();
            setRefreshComplete();
            Items items = new Items();
            items.addAll(mSchoolModels);
            setItems(items, true, Integer.MAX_VALUE);
        } else {
            // With no list and no school id, it returns without changing the loading or refresh
            // state.
            if (CheckUtils.isEmpty(mSchoolId)) {
                return;
            }
            // A cached AreaModel is used without asking the server, and onRefresh also takes this
            // branch, so a refresh re-reads the cache.
            if (UserPrefManager.getAreaModel(mSchoolId) != null) {
                hideNoDataLoading();
                setRefreshComplete();
                Items items = new Items();
                items.addAll(UserPrefManager.getAreaModel(mSchoolId).regionData);
                setItems(items, true, Integer.MAX_VALUE);
            } else {
                RxHttpUtils
                        .createApi(ApiService.class)
                        .getSchoolDistrict(UserPrefManager.getToken(getContext()),mSchoolId)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new AppObserver<AreaModel>() {
                            @Override
                            protected void onError(String s) {
                                handlerErrorMsg(true, null, null);
                            }

                            @Override
                            protected void success(AreaModel areaModel) {
                                // Saved before display so the next open or refresh for the same
                                // school id reads the cache instead of the network.
                                UserPrefManager.saveAreaModel(mSchoolId, areaModel);

                                hideNoDataLoading();
                                setRefreshComplete();
                                Items items = new Items();
                                items.addAll(areaModel.regionData);
                                setItems(items, true, Integer.MAX_VALUE);
                            }

                            @Override
                            protected void fail(int code) {
                                showNoDataErrorMsg("数据加载失败");
                            }
                        });
            }
        }


    }

    private void requestSchool() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getAllSchool(UserPrefManager.getToken(getContext()))
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppObserver<AreaModel>() {
                    @Override
                    protected void onError(String s) {
                        handlerErrorMsg(true, null, null);
                    }

                    @Override
                    protected void success(AreaModel areaModel) {
                        hideNoDataLoading();
                        setRefreshComplete();
                        Items items = new Items();
                        items.addAll(areaModel.regionData);
                        setItems(items, true, Integer.MAX_VALUE);
                    }

                    @Override
                    protected void fail(int code) {
                        showNoDataErrorMsg("数据加载失败");
                    }
                });
    }

    @Override
    public void onRefresh() {
        request();

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(SchoolModel model) {
        // The type is written into the picked model so EventBus subscribers can tell a school
        // choice from a park or district choice.
        model.mType = mType;
        EventBus.getDefault()
                .post(model);
        getActivity().finish();
    }
}
