package com.galrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allen.library.RxHttpUtils;
import com.galrevel.app.main.model.order.SchoolModel;
import com.galrevel.app.main.order.SchoolActivity;
import com.galrevel.app.utils.pref.UserPrefManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

public class SchoolTest extends ShopTestCase {
    private SchoolModel mChosen;

    @Subscribe
    public void onChosen(SchoolModel model) {
        mChosen = model;
    }

    @After
    public void forget() {
        EventBus.getDefault().unregister(this);
        UserPrefManager.saveAreaModel(null);
    }

    // chooses the named row and checks what is posted
    private void choose(int type, String schoolId, String data, String name) throws Exception {
        EventBus.getDefault().register(this);
        SchoolActivity.start(host, type, schoolId, data);
        SchoolActivity activity = open(host);
        waitFor(() -> texts(activity).contains(name));
        click(activity, name);
        assertEquals(name, mChosen.name);
        assertEquals(type, mChosen.mType);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void schoolsComeFromTheServer() throws Exception {
        choose(1, null, null, "杭州电子科技大学");
    }

    @Test
    public void districtsAreKeptAndShownAgainWithoutTheServer() throws Exception {
        choose(2, "1", null, "玉泉校区");
        RxHttpUtils.init(DEAD_URL);
        SchoolActivity.start(host, 2, "1", null);
        assertTrue(texts(open(host)).contains("紫金港校区"));
    }

    @Test
    public void aListHandedInKeepsItsType() throws Exception {
        choose(3, null, "[{\"id\":\"9\",\"name\":\"东区商圈\"}]", "东区商圈");
    }
}
