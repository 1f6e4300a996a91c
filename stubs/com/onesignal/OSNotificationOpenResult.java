// Stand-in for OneSignal 3.x's OSNotificationOpenResult (see OneSignal.java here).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
