// Stand-in for the OneSignal push SDK, which no registry here serves: it has no push service and
// only hands out this install's push id.
package com.onesignal;

import java.util.UUID;

public class OneSignal {

    private static final OSDeviceState deviceState = new OSDeviceState(UUID.randomUUID().toString());

    public static OSDeviceState getDeviceState() {
        return deviceState;
    }
}
