// Stand-in for the OneSignal push SDK's device state (see OneSignal.java).
package com.onesignal;

public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
