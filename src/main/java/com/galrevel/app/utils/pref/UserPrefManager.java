/*
 * Reads the login token from the user preferences file and returns an empty string when none is
 * saved. Area lists are kept in a process-wide map keyed by school id.
 */
package com.galrevel.app.utils.pref;

import android.content.Context;

import com.galrevel.app.main.model.order.AreaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录令牌与园区列表
 */
public class UserPrefManager {
    private static final String PREF_USER = "user";
    private static final String KEY_TOKEN = "token";
    /**
     * Held in memory only: entries are lost when the process ends, and a second save for the same
     * id replaces the first.
     */
    private static final Map<String, AreaModel> sAreaModels = new HashMap<>();

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static AreaModel getAreaModel(String schoolId) {
        return sAreaModels.get(schoolId);
    }

    public static void saveAreaModel(String schoolId, AreaModel areaModel) {
        sAreaModels.put(schoolId, areaModel);
    }
}
