// Stand-in for OneSignal 3.x's OSPermissionState (see OneSignal.java here).
package com.onesignal;

public class OSPermissionState {
    public boolean getEnabled() {
        return true;
    }
}
