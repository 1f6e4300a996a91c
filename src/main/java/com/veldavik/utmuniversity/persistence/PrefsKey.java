/*
 * Holds the string keys under which the app stores its preferences, such as the login state, the
 * signed-in user's details and the notification count. Stored values are found by exact key, so
 * changing a value here leaves data saved under the old key unread.
 */
package com.veldavik.utmuniversity.persistence;

public class PrefsKey {
    public static String KEY_AUTHORIZATION_TOKEN = "key_authorization_token";
    public static String KEY_IS_LOGGED_IN = "key_logged_in";
    public static String KEY_LOGGED_IN_SOCIAL = "key_logged_in_social";
    public static String KEY_SOCIAL_PASSWORD = "key_social_password";
    public static String KEY_FACEBOOK_AVATAR_LINK = "key_facebook_avatar_link";
    public static String KEY_USER_ID_CLASS = "key_user_id_class";
    public static String KEY_USER_EMAIL = "key_user_email";
    public static String KEY_USER_FULL_NAME = "key_user_full_name";
    public static String KEY_USER_AVATAR = "key_user_avatar";
    public static String KEY_USER_ID = "key_user_id";
    public static String KEY_USER_TEL = "key_user_TEL";
    public static String KEY_USER_ADDRESS = "key_user_address";
    public static String KEY_USER_IDENTICAL = "key_user_identical";
    public static String KEY_NUMBER_NOTIFICATION = "key_number_notification";
}
