/*
 * Keeps the signed-in user as JSON in SPtools storage, with the API token under its own key, and
 * keeps JPush tags and alias in step with that user. The single instance comes from the holder
 * class. init must be called with a Context first, since every read and write uses mContext.
 * Logging out stores an empty user, which getUser then reports as null.
 */
package me.valvora.app.merchant.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hongyu.zorelib.utils.SPtools;

import java.util.HashSet;
import java.util.Set;

import me.valvora.app.merchant.bean.UserInfo;

public class UserInfoHelper {

    //创建一个静态内部类作为容器
    private static final class Helper{
        /**
         * Created the first time Helper is touched by getInstance or init; class initialization
         * makes this happen exactly once without any locking.
         */
        static final UserInfoHelper INSTANCE = new UserInfoHelper();
    }

    private Context mContext;

    public static UserInfoHelper getInstance() {
        return Helper.INSTANCE;
    }

    private UserInfoHelper() {
    }

    public static void init(Context context) {
        Helper.INSTANCE.mContext = context;
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUser() {
        String json = SPtools.getString(mContext, "userInfo", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parses a new UserInfo on each call, so edits to the returned object stay local until it
        // is passed to saveUser.
        return new Gson().fromJson(json, UserInfo.class);
    }

    public void saveUser(UserInfo userInfo) {
        if (userInfo == null) {
            SPtools.put(mContext, "userInfo", "");
            saveToken("");
            JPushInterface.cleanTags(mContext, 111);
            JPushInterface.deleteAlias(mContext, 222);
        } else {
            SPtools.put(mContext, "userInfo", new Gson().toJson(userInfo));
            saveToken(userInfo.getApi_token());
            // Requires store_info and its tag to be non-null; otherwise this throws
            // NullPointerException after the user and token have already been saved.
            UserInfo.StoreInfoBean.TagBean tag = userInfo.getStore_info().getTag();
            Set<String> set = new HashSet<>();
            // Each tag is a prefix plus its value, e.g. a province id of 12 gives
            // "province_id_12". A null object value prints as null, giving "province_id_null".
            set.add("province_id_" + tag.getProvince_id());
            set.add("city_id_" + tag.getCity_id());
            set.add("area_id_" + tag.getArea_id());
            set.add("business_id_" + tag.getBusiness_id());
            set.add("is_buffet_" + tag.getIs_buffet());
            set.add("is_recommend_" + tag.getIs_recommend());
            set.add("is_score_" + tag.getIs_score());
            set.add("is_feature_" + tag.getIs_feature());
            set.add("is_light_" + tag.getIs_light());
            set.add("is_diantai_" + tag.getIs_diantai());
            set.add("store_id_" + tag.getStore_id());
            set.add("settlement_type_" + tag.getSettlement_type());
            JPushInterface.setTags(mContext, 111, set);
            Log.e("ssssss","userInfo.getAlias():"+userInfo.getAlias());
            JPushInterface.setAlias(mContext, 222, userInfo.getAlias());
        }
    }

    /**
     * Returns an empty string when no token has been stored, and also after logout.
     */
    public String getToken() {
        return SPtools.getString(mContext, "token", "");
    }

    private void saveToken(String token) {
        SPtools.put(mContext, "token", token);
    }

    public void loginOut() {
        saveUser(null);
    }
}
