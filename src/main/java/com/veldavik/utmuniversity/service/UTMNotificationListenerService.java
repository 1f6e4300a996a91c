/*
 * Counts this app's own notifications currently shown in the status bar. Each post from the app's
 * package adds one to the KEY_NUMBER_NOTIFICATION preference and each removal takes one away. Both
 * then send the change-notification broadcast so receivers can refresh. Notifications from other
 * packages leave the count alone.
 */
package com.veldavik.utmuniversity.service;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;

public class UTMNotificationListenerService extends NotificationListenerService {

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i("VV", "on notification posted");
        PreferenceUtils.init(this);
        if (sbn.getPackageName().equals(this.getPackageName())) {
            int currentNumberNoti = PreferenceUtils.getInt(PrefsKey.KEY_NUMBER_NOTIFICATION, 0);
            currentNumberNoti += 1;
            PreferenceUtils.commitInt(PrefsKey.KEY_NUMBER_NOTIFICATION, currentNumberNoti);
            // Same action string that UtmNotificationReceivedHandler broadcasts after saving a
            // notification.
            Intent intent = new Intent("com.veldavik.utmuniversity.change.notification");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("VV", "on notification removed");
        PreferenceUtils.init(this);
        if (sbn.getPackageName().equals(this.getPackageName())) {
            int currentNumberNoti = PreferenceUtils.getInt(PrefsKey.KEY_NUMBER_NOTIFICATION, 0);
            currentNumberNoti -= 1;
            // Floors the count at 0: a removal when the stored count is 0 gives -1, which is
            // stored as 0.
            currentNumberNoti = (currentNumberNoti < 0) ? 0 : currentNumberNoti;
            PreferenceUtils.commitInt(PrefsKey.KEY_NUMBER_NOTIFICATION, currentNumberNoti);
            Intent intent = new Intent("com.veldavik.utmuniversity.change.notification");
            sendBroadcast(intent);
        }
    }
}
