/*
 * String keys for Intent extras that choose tabs and carry selected items, plus one custom intent
 * action. Sender and receiver must use the same constant. A key only identifies an extra if its
 * value differs from every other key put into the same Intent. All eighteen KEY_SUBTAB_ values
 * differ from each other. KEY_FEE_ITEM and KEY_SCHEDULE_ITEM both hold "key_schedule_item", so an
 * extra stored under either name is read back under the other.
 */
package com.veldavik.utmuniversity.common;

public class IntentKey {
    /**
     * These two keys name the extras in the tab activity's Intent; the KEY_SUBTAB_ strings below
     * are distinct values that can be compared against them.
     */
    public static final String KEY_INTENT_TAB_ACTIVITY_SUBTAB = "key_intent_tab_activity_subtab";
    public static final String KEY_INTENT_TAB_ACTIVITY_INNER_TAB = "key_intent_tab_activity_inner_tab";
    public static final String KEY_SUBTAB_SCHEDULE = "key_subtab_schedule";
    public static final String KEY_SUBTAB_MARK = "key_subtab_mark";
    public static final String KEY_SUBTAB_CONTEST_SCHEDULE = "key_subtab_contest_schedule";
    public static final String KEY_SUBTAB_FEE = "key_subtab_fee";
    public static final String KEY_SUBTAB_FEE_NEWS = "key_subtab_fee_news";
    public static final String KEY_SUBTAB_NEWS = "key_subtab_news";
    public static final String KEY_SUBTAB_ENTRANCE = "key_subtab_entrance";
    public static final String KEY_SUBTAB_SYSTEM_AUTO = "key_subtab_system_auto";
    public static final String KEY_SUBTAB_ONLINE_TRAINING = "key_subtab_online_training";
    public static final String KEY_SUBTAB_EXAMINATION = "key_examination";
    public static final String KEY_SUBTAB_TEST = "key_test";
    public static final String KEY_SUBTAB_INTRO = "key_introduction";
    public static final String KEY_SUBTAB_MAP = "key_subtab_map";
    public static final String KEY_SUBTAB_CONTACT = "key_subtab_contact";
    public static final String KEY_SUBTAB_EVENT = "key_subtab_event";
    public static final String KEY_SUBTAB_VIDEO = "key_subtab_video";
    public static final String KEY_SUBTAB_FANPAGE = "key_subtab_fanpage";
    public static final String KEY_SUBTAB_SHARE = "key_subtab_share";

    /**
     * Keys for passing a student id or a selected item between screens. A value put under one of
     * these keys is read back only through the same string.
     */
    public static final String KEY_STUDENT_ID = "key_student_id";
    public static final String KEY_STUDENT_MARK_ITEM = "key_student_mark_item";
    /**
     * Holds the same string as KEY_SCHEDULE_ITEM, so both constants address one extra.
     */
    public static final String KEY_FEE_ITEM = "key_schedule_item";
    public static final String KEY_SCHEDULE_ITEM = "key_schedule_item";
    public static final String KEY_EVENT_ITEM = "key_event_item";
    public static final String KEY_NEWS_ITEM = "key_news_item";
    public static final String KEY_VIDEO_ITEM = "key_video_item";
    public static final String KEY_NOTIFICATION_DATA = "key_notification_data";
    public static final String KEY_VIDEO_ID = "key_video_id";
    public static final String KEY_LESSON_ITEM = "key_lesson_item";
    public static final String KEY_GO_SIGN_UP = "key_go_sign_up";
    public static final String KEY_GO_SIGN_IN = "key_go_sign_in";

    public static final String KEY_SEARCH_KEYWORD = "key_search_keyword";

    /**
     * Custom action named under the app's package prefix, which keeps it apart from other apps'
     * actions.
     */
    public static final String INTENT_CHANGE_NOTIFICATION = "com.veldavik.utmuniversity.change.notification";
}
