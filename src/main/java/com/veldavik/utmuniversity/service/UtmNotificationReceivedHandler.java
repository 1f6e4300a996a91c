/*
 * Stores each incoming push as an unread NotificationItem. The title, the body, the type parsed
 * from additionalData and the current time are copied onto a new item. The main thread then saves
 * that item through UtmNotificationManager before broadcasting the change-notification action.
 */
package com.veldavik.utmuniversity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.NotificationItem;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.notification.UtmNotificationManager;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UtmNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    Context mContext;

    public UtmNotificationReceivedHandler(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        NotificationData data = null;
        if (notification.payload.additionalData != null) {
            data = DataParser.parseNotificationTypeAndId(notification.payload.additionalData.toString());
        }

        NotificationItem noti = new NotificationItem();
        // Without parsed data the type is left as the new item holds it.
        if (data != null) {
            noti.setType(data.getType());
        }
        noti.setTitle_display(notification.payload.title);
        noti.setBody_display(notification.payload.body);

        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ";
        // Formatted with the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();

        noti.setCreated_at(simpleDateFormat.format(calendar.getTime()));
        noti.setHas_read(false);
        // OneSignal calls this on its own thread; the notification Realm belongs to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // getInstance runs here on the main thread, so any Realm it reopens belongs to that
            // thread. The broadcast follows the save so receivers find the new record.
            UtmNotificationManager.getInstance().saveNotification(noti);
            Intent intent = new Intent("com.veldavik.utmuniversity.change.notification");
            this.mContext.sendBroadcast(intent);
        });
    }
}
