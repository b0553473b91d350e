/*
 * Checks what MainActivity does at start-up from the server's version reply and from the network
 * state: open login, offer an optional update, force an update, or report a network failure. Each
 * test launches a fresh MainActivity and answers its dialog through the shared test helpers.
 */
package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valletia.domicilepunjab.activities.LoginActivity;
import com.valletia.domicilepunjab.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {

    @Test
    public void upToDateShowsVersionAndOpensLogin() {
        MainActivity main = launch(MainActivity.class);
        // With no update pending the screen shows the version and then opens login and finishes.
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.tvAppVersion)).getText().toString());
        nextStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedUpdateDialogCloseQuits() {
        // With these versions the update is forced, so closing the dialog quits the app instead of
        // going on.
        server.setVersions(5, 0);
        MainActivity main = launch(MainActivity.class);
        assertEquals("A new version of the app is available", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void optionalUpdateCloseGoesOnToLogin() {
        // With these versions the update is optional, so closing the dialog still opens login.
        server.setVersions(0, 5);
        MainActivity main = launch(MainActivity.class);
        alertMessage();
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
        nextStarted(main, LoginActivity.class);
    }

    @Test
    public void offlineShowsNetworkFailureAndFinishes() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is reported, so the screen fails before any request is made.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = launch(MainActivity.class);
        assertEquals(main.getString(R.string.net_fail_message), alertMessage());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void noServerShowsNetworkFailure() {
        // The stopped server makes the request fail although the device reports a network.
        server.stop();
        try {
            MainActivity main = launch(MainActivity.class);
            assertEquals(main.getString(R.string.net_fail_message), alertMessage());
        } finally {
            // The stopped server is cleared and a new one started so later tests still have a
            // server.
            server = null;
            startServer();
        }
    }
}
