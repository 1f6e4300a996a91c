/*
 * Sets up the app-wide services once, when the process starts: preferences, the Realm database,
 * OneSignal push with this app's open and receive handlers, and the utility library. LoginActivity
 * reads PreferenceUtils in its own onCreate, which runs after this one.
 */
package com.veldavik.utmuniversity;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.onesignal.OneSignal;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.service.UtmNotificationOpenedHandler;
import com.veldavik.utmuniversity.service.UtmNotificationReceivedHandler;

import io.realm.Realm;

public class UtmApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
        Realm.init(this);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new UtmNotificationOpenedHandler(this))
                .setNotificationReceivedHandler(new UtmNotificationReceivedHandler(this))
                .init();
        Utils.init(this);
    }
}
