/*
 * Wraps one private SharedPreferences file in static getters and in setters that commit
 * synchronously. Two account helpers sit on top: saveAuthInfo writes the signed-in user's fields
 * and token key by key, and logOut removes those keys in one edit. Every method other than init
 * goes through the static sPrefs that init sets, so a call made before init throws a
 * NullPointerException.
 */
package com.veldavik.utmuniversity.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veldavik.utmuniversity.model.AuthInfo;

/**
 * Static access to the app's one SharedPreferences file. init(Context) must run first (the
 * Application does it).
 */
public class PreferenceUtils {
    private static final String PREFS_NAME = "utm_prefs";
    /**
     * Taken from the application context, so the static field never keeps an activity alive.
     */
    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPrefs.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sPrefs.getInt(key, defValue);
    }

    /**
     * commit() writes to disk on the caller's thread before returning. Its boolean result is
     * ignored, and the value can be read back as soon as this returns.
     */
    public static void commitString(String key, String value) {
        sPrefs.edit().putString(key, value).commit();
    }

    public static void commitInt(String key, int value) {
        sPrefs.edit().putInt(key, value).commit();
    }

    public static void commitBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Stores the account that sign-in or a profile update returns. The access token is replaced
     * only when a non-empty one came.
     */
    public static void saveAuthInfo(AuthInfo authInfo) {
        // TextUtils.isEmpty is true for both null and "", so either one keeps the token stored
        // earlier.
        if (!TextUtils.isEmpty(authInfo.getAccessToken())) {
            commitString(PrefsKey.KEY_AUTHORIZATION_TOKEN, authInfo.getAccessToken());
        }
        // Each field is a separate commit, so the group is not written atomically. A null field
        // stores null, which SharedPreferences treats as removing the key, so later reads return
        // the caller's default. getInfo() itself must not be null.
        commitString(PrefsKey.KEY_USER_ID, authInfo.getInfo().getUserId());
        commitString(PrefsKey.KEY_USER_FULL_NAME, authInfo.getInfo().getFullname());
        commitString(PrefsKey.KEY_USER_EMAIL, authInfo.getInfo().getEmail());
        commitString(PrefsKey.KEY_USER_TEL, authInfo.getInfo().getTel());
        commitString(PrefsKey.KEY_USER_ADDRESS, authInfo.getInfo().getAddress());
        commitString(PrefsKey.KEY_USER_AVATAR, authInfo.getInfo().getIntroimage());
        commitString(PrefsKey.KEY_USER_IDENTICAL, authInfo.getInfo().getCmnd());
        commitString(PrefsKey.KEY_USER_ID_CLASS, authInfo.getInfo().getIdLop());
    }

    /**
     * Forgets the signed-in account. The notification counter stays.
     */
    public static void logOut() {
        // One editor and one commit drop all account keys together. KEY_IS_LOGGED_IN is removed
        // here but is not written by saveAuthInfo, so it is set elsewhere.
        sPrefs.edit()
                .remove(PrefsKey.KEY_IS_LOGGED_IN)
                .remove(PrefsKey.KEY_LOGGED_IN_SOCIAL)
                .remove(PrefsKey.KEY_AUTHORIZATION_TOKEN)
                .remove(PrefsKey.KEY_SOCIAL_PASSWORD)
                .remove(PrefsKey.KEY_FACEBOOK_AVATAR_LINK)
                .remove(PrefsKey.KEY_USER_ID_CLASS)
                .remove(PrefsKey.KEY_USER_EMAIL)
                .remove(PrefsKey.KEY_USER_FULL_NAME)
                .remove(PrefsKey.KEY_USER_AVATAR)
                .remove(PrefsKey.KEY_USER_ID)
                .remove(PrefsKey.KEY_USER_TEL)
                .remove(PrefsKey.KEY_USER_ADDRESS)
                .remove(PrefsKey.KEY_USER_IDENTICAL)
                .commit();
    }
}
