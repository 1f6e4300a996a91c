/*
 * Chooses the screen to open when the user taps a push notification. The payload's additionalData
 * is parsed into a NotificationData, and the switch picks the target activity from its type and
 * from whether it has an id. The extras that follow tell TabActivity which tab and inner tab to
 * show. With no payload data, a null parse result or an unlisted type, NotificationListActivity
 * opens.
 */
package com.veldavik.utmuniversity.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavik.utmuniversity.activity.FeeDetailActivity;
import com.veldavik.utmuniversity.activity.NewsDetailActivity;
import com.veldavik.utmuniversity.activity.NotificationDetailActivity;
import com.veldavik.utmuniversity.activity.NotificationListActivity;
import com.veldavik.utmuniversity.activity.QuestionActivity;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.NotificationType;
import com.veldavik.utmuniversity.network.DataParser;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class UtmNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    Context mContext;

    public UtmNotificationOpenedHandler(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // additionalData is the custom JSON sent with the push; when it is absent no parsing is
        // tried.
        JSONObject data = result.notification.payload.additionalData;

        Class goTo = NotificationListActivity.class;
        NotificationData notificationData = null;
        if (data != null) {
            notificationData = DataParser.parseNotificationTypeAndId(data.toString());
        }
        if (notificationData != null) {
            int type = notificationData.getType();
            // Types that carry an optional id open a detail screen only when the id is non-empty.
            // For example, TYPE_NEWS with a null or empty id opens TabActivity, and with an id it
            // opens NewsDetailActivity. The other listed types go to a fixed screen.
            switch (type) {
                case NotificationType.TYPE_ENTRANCE_EXAM:
                    // Entrance-exam notifications without an id fall back to the list; with one
                    // they open their detail screen.
                    if (TextUtils.isEmpty(notificationData.getId()))
                        goTo = NotificationListActivity.class;
                    else
                        goTo = NotificationDetailActivity.class;
                    break;
                case NotificationType.TYPE_SCHEDULE:
                    goTo = TabActivity.class;
                    break;
                case NotificationType.TYPE_NEWS:
                    if (TextUtils.isEmpty(notificationData.getId()))
                        goTo = TabActivity.class;
                    else
                        goTo = NewsDetailActivity.class;
                    break;
                case NotificationType.TYPE_CONTEST_SCHEDULE:
                    goTo = TabActivity.class;
                    break;
                case NotificationType.TYPE_TUITION_FEE:
                    if (TextUtils.isEmpty(notificationData.getId()))
                        goTo = TabActivity.class;
                    else
                        goTo = FeeDetailActivity.class;
                    break;
                case NotificationType.TYPE_STUDENT_FEE_HISTORY:
                    goTo = TabActivity.class;
                    break;
                case NotificationType.TYPE_MARK:
                    goTo = TabActivity.class;
                    break;
                case NotificationType.TYPE_ENTRANCE_MARK:
                    goTo = TabActivity.class;
                    break;
                case NotificationType.TYPE_DEGREE_MARK:
                    goTo = TabActivity.class;
                    break;
                case NotificationType.TYPE_FAQ:
                    goTo = QuestionActivity.class;
                    break;
            }
        }
        Intent intent = new Intent(mContext, goTo);
        if (notificationData != null) {
            // The parsed data travels with every intent built from a parsed payload, so the target
            // screen can read the type and id.
            intent.putExtra("key_notification_data", notificationData);
            // All three mark types select the mark subtab in TabActivity.
            if (notificationData.getType() == NotificationType.TYPE_MARK ||
                    notificationData.getType() == NotificationType.TYPE_ENTRANCE_MARK ||
                    notificationData.getType() == NotificationType.TYPE_DEGREE_MARK) {
                intent.putExtra("key_intent_tab_activity_subtab", "key_subtab_mark");
            }
            // Both schedule types share the schedule subtab; the inner tab tells regular from
            // contest schedule.
            if (notificationData.getType() == NotificationType.TYPE_SCHEDULE ||
                    notificationData.getType() == NotificationType.TYPE_CONTEST_SCHEDULE) {
                intent.putExtra("key_intent_tab_activity_subtab", "key_subtab_schedule");
                if (notificationData.getType() == NotificationType.TYPE_SCHEDULE) {
                    intent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_schedule");
                } else {
                    intent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_contest_schedule");
                }
            }
            if (notificationData.getType() == NotificationType.TYPE_NEWS) {
                intent.putExtra("key_intent_tab_activity_subtab", "key_subtab_news");
            }
            // A fee notification with an id selects the fee-news inner tab; without an id the
            // plain fee inner tab is used. The subtab is the fee one either way.
            if (notificationData.getType() == NotificationType.TYPE_TUITION_FEE) {
                if (TextUtils.isEmpty(notificationData.getId()))
                    intent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_fee");
                else
                    intent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_fee_news");
                intent.putExtra("key_intent_tab_activity_subtab", "key_subtab_fee");
            }

            // Fee history reuses the fee subtab and plain fee inner tab, the same pair as a fee
            // notification without an id.
            if (notificationData.getType() == NotificationType.TYPE_STUDENT_FEE_HISTORY) {
                intent.putExtra("key_intent_tab_activity_subtab", "key_subtab_fee");
                intent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_fee");
            }

            if (notificationData.getType() == NotificationType.TYPE_MARK) {
                intent.putExtra("key_intent_tab_activity_subtab", "key_subtab_mark");
            }

            if (notificationData.getType() == NotificationType.TYPE_FAQ) {
                // The FAQ subtab value is the int 1, not a string as for the other types, so a
                // reader must fetch this key as an int for FAQ intents.
                intent.putExtra("key_intent_tab_activity_subtab", 1);
            }
        }

        // REORDER_TO_FRONT is set only when NotificationListActivity is not in the stack; it brings
        // an existing instance of the target forward. mContext is the application context, which
        // needs NEW_TASK in every case.
        if (!ActivityUtils.isActivityExistsInStack(NotificationListActivity.class)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // addFlags ORs NEW_TASK into whatever was set above, so REORDER_TO_FRONT is kept when it
        // was set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
