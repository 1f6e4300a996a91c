// Stand-in for OneSignal 3.x's OSSubscriptionState (see OneSignal.java here): no push token without a push service.
package com.onesignal;

public class OSSubscriptionState {
    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return null;
    }
}
