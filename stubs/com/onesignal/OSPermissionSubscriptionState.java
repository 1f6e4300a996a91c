// Stand-in for OneSignal 3.x's OSPermissionSubscriptionState (see OneSignal.java here).
package com.onesignal;

public class OSPermissionSubscriptionState {
    /**
     * Always enabled here; OneSignal reports the device's actual setting.
     */
    private final OSPermissionState permissionStatus = new OSPermissionState();
    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(String userId) {
        subscriptionStatus = new OSSubscriptionState(userId);
    }

    public OSPermissionState getPermissionStatus() {
        return permissionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}
