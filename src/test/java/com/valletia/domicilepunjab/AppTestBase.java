package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valletia.domicilepunjab.activities.DashboardActivity;
import com.valletia.domicilepunjab.activities.LoginActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import app.server.ServerCalls;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, which listens where surefire's
 * APP_API_URL points. Every test class shares this one configuration, so libkeys loads once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PASSWORD = "secret1";
    public static StubServer server;
    private static final AtomicLong cnics = new AtomicLong(System.currentTimeMillis() % 1_000_000L * 1000);

    @Before
    public void startServer() {
        if (server == null) {
            String key = System.getenv("APP_API_KEY") != null ? System.getenv("APP_API_KEY") : "dev-api-key";
            server = new StubServer(key, 0, 0).start(Integer.parseInt(System.getenv("APP_API_URL").replaceAll(".*:(\\d+)/?$", "$1")));
        }
        server.setVersions(0, 0);
    }

    /** A CNIC of 13 digits no other test uses. */
    public static String newCnic() {
        return String.valueOf(3_520_000_000_000L + cnics.incrementAndGet());
    }

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** Clicks after the screens' double-tap guards have passed. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the next screen the activity starts, and checks which one it is. */
    public static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for an alert, not a request's progress dialog, and gives its message. */
    public static String alertMessage() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    public static void pressAlertButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button button = dialog.getButton(which);
        assertNotNull(button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A confirmed user, signed in through the login screen; gives the dashboard it opens. */
    public static DashboardActivity signIn(String cnic) {
        return signIn(cnic, PASSWORD);
    }

    public static DashboardActivity signIn(String cnic, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_username, cnic);
        type(login, R.id.input_password, password);
        click(login.btnLogin);
        return launch(DashboardActivity.class, nextStarted(login, DashboardActivity.class));
    }

    /** Posts to the server as the app does, with the stored session's token. */
    public static JSONObject post(String path, JSONObject body) throws JSONException {
        return new JSONObject(ServerCalls.postRequest(RuntimeEnvironment.getApplication(), Keys.loadUrl() + path, "", body.toString()));
    }

    public static String addUser(String cnic) {
        return server.addUser(cnic, PASSWORD, "Ali Khan", "03001234567", 1, 1, true);
    }
}
