/*
 * Groups stateless static helpers for activities. Alert helpers all funnel into the four-argument
 * showAlert, which titles every dialog with the app name. The others check device state (GPS,
 * network), read package data (version, signing hash) and validate input. Some look up names and
 * flags in the district and tehsil lists from SessionData. A few values are saved through
 * SessionPrefs under the keys declared at the top, so callers share them only through those keys.
 */
package app.server;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.login.District;
import com.valletia.domicilepunjab.model.login.Tehsil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers of the screens and the network layer: alerts, keyboard, location and network
 * checks, app version and signature, input validation, sync-data lookups and a few saved
 * preferences.
 */
public class AppUtils {

    /**
     * Key under which saveKeepLogin stores 1 or 0 as an int, read back by isUserLoggedIn.
     */
    public static final String KEEP_LOGIN = "keepLogin";
    /**
     * Key for the marital status string, written by saveMaritalStatus and read by
     * getMaritalStatus.
     */
    public static final String MARITAL_STATUS = "maritalStatus";

    /**
     * Returns true unconditionally, so any caller that guards logging with it always logs.
     */
    public static boolean isLoggingEnabled() {
        return true;
    }

    /**
     * Cancelable and without a listener, so OK, back or a touch outside only dismiss the alert.
     */
    public static void showAlert(Context context, String message) {
        showAlert(context, message, true, null);
    }

    /**
     * Not cancelable, so the user can leave only through OK, which guarantees the listener runs.
     */
    public static void showAlertWithListener(Context context, String message, DialogInterface.OnClickListener listener) {
        showAlert(context, message, false, listener);
    }

    /**
     * Passes cancelable false, so back and outside touches are ignored, and finishing happens only
     * through OK.
     */
    public static void showAlertAndFinish(Activity activity, String message, boolean finish) {
        showCancelableAlertAndFinish(activity, message, finish, false);
    }

    /**
     * Same arguments as showAlertAndFinish: a non-cancelable alert whose OK finishes the activity
     * when finish is true.
     */
    public static void showNonCancelableAlert(Activity activity, String message, boolean finish) {
        showCancelableAlertAndFinish(activity, message, finish, false);
    }

    /**
     * OK closes the alert and, when finish is true, the activity too.
     */
    public static void showCancelableAlertAndFinish(final Activity activity, String message, final boolean finish, boolean cancelable) {
        // The listener is always attached, but it acts only when finish is true. Otherwise OK just
        // closes the dialog.
        showAlert(activity, message, cancelable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (finish) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Every alert helper ends here. The title is always the app_name string, and the positive
     * button uses the platform's OK label. With a null okListener the button still dismisses the
     * dialog.
     */
    public static void showAlert(Context context, String message, boolean cancelable, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.app_name)).setMessage(message)
                .setCancelable(cancelable).setPositiveButton(android.R.string.ok, okListener).show();
    }

    /**
     * A null view does nothing. Otherwise the view's window token tells the input manager which
     * window's keyboard to hide. Flag 0 requests no special behaviour.
     */
    public static void hideKeyboard(View view, Context context) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * False, after an alert that offers the location settings, when GPS is off.
     */
    public static boolean checkGpsEnabled(final Activity activity, String title) {
        // Only the GPS provider counts. A device with network location on but GPS off still gets
        // the prompt.
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        // show() does not block, so the method returns false at once. The caller has to stop and
        // check again after the user returns from settings.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(activity.getString(R.string.gps_disabled_message))
                .setPositiveButton(activity.getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
        return false;
    }

    /**
     * Same check, titled with the app name instead of a caller-chosen title.
     */
    public static boolean checkLocationEnabled(Activity activity) {
        return checkGpsEnabled(activity, activity.getString(R.string.app_name));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network. The null test turns
        // that into false before isConnected is called.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives an empty string if the app's own package can't be found.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Gives 0 if the app's own package can't be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Base64 of the SHA digest of the app's signing certificate; empty when it can't be read.
     */
    public static String getKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The return inside the loop means only the first signature is hashed. "SHA" selects
            // SHA-1, whose 20-byte digest becomes a 28-character NO_WRAP string. Any failure,
            // including a missing signatures array, falls through to "".
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean isValidEmail(CharSequence email) {
        // The emptiness check covers null before the pattern is asked to match.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Empty when the number is a mobile number such as 03001234567, else the message to show.
     */
    public static String validateMobile(String mobile, Context context) {
        // Null and "" get the "please enter" message, so an empty field is not reported as
        // invalid.
        if (mobile == null || mobile.equals("")) {
            return context.getString(R.string.please_enter_mobile);
        } else if (!mobile.matches("03\\d{9}")) {
            return context.getString(R.string.enter_valid_mobile);
        }
        return "";
    }

    public static String getDistrictName(Context context, int districtID) {
        // Linear scan that returns the first district with that id, or "" when none matches.
        for (District district : SessionData.getDistricts(context)) {
            if (district.getId() == districtID) {
                return district.getDistrict();
            }
        }
        return "";
    }

    public static String getTehsilName(Context context, int tehsilID) {
        // Same scan over tehsils: the first id match wins, and an unknown id gives "".
        for (Tehsil tehsil : SessionData.getTehsils(context)) {
            if (tehsil.getId() == tehsilID) {
                return tehsil.getTehsil();
            }
        }
        return "";
    }

    /**
     * A district missing from the sync data counts as enabled.
     */
    public static boolean isDistrictEnabled(Context context, int districtID) {
        for (District district : SessionData.getDistricts(context)) {
            if (district.getId() == districtID) {
                // The stored status decides only for a district that is found. The fallback below
                // lets unknown ids through.
                return district.getStatus();
            }
        }
        return true;
    }

    /**
     * Whole years from a date in the MM_dd_yyyy format to today; 0 when it can't be read.
     */
    public static int getAgeFromDateString(Context context, String date) {
        try {
            // The pattern comes from the MM_dd_yyyy string resource, and Locale.US keeps parsing
            // independent of the device language. A null or unparsable date throws and yields 0.
            Date birth = new SimpleDateFormat(context.getString(R.string.MM_dd_yyyy), Locale.US).parse(date);
            Calendar dob = Calendar.getInstance();
            dob.setTime(birth);
            Calendar today = Calendar.getInstance();
            // The year difference is reduced by one while this year's birthday is still ahead.
            // Born 15 March 2000 and checked on 10 March 2024, the day of year 70 is less than 75,
            // so 24 becomes 23.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void saveMaritalStatus(String status, Context context) {
        SessionPrefs.putSessionString(context, MARITAL_STATUS, status);
    }

    public static String getMaritalStatus(Context context) {
        return SessionPrefs.getSessionString(context, MARITAL_STATUS);
    }

    public static void saveKeepLogin(Boolean keepLogin, Context context) {
        // The Boolean is unboxed here, so it must not be null. It is stored as 1 or 0 under
        // KEEP_LOGIN.
        SessionPrefs.putSessionInt(context, KEEP_LOGIN, keepLogin ? 1 : 0);
    }

    public static boolean isUserLoggedIn(Context context) {
        // Only a stored 1 counts as logged in.
        return SessionPrefs.getSessionInt(context, KEEP_LOGIN) == 1;
    }

    /**
     * Compares each item's toString ignoring case and selects the first match. When nothing
     * matches, the current selection stays.
     */
    public static void selectSpinnerItem(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    public static String getOneSignalUserId(Context context) {
        OSDeviceState state = OneSignal.getDeviceState();
        // Gives "" instead of null when there is no device state or no user id yet.
        return state != null && state.getUserId() != null ? state.getUserId() : "";
    }

    public static File getPicturesSubdirectory(String name) {
        // Only builds the path under the public Pictures folder. Nothing is created on disk.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    /**
     * Deletes the files directly inside the folder; a missing folder is left as it is.
     */
    public static void clearDirectory(File directory) {
        // listFiles returns null when the path is not a readable directory, which the check turns
        // into doing nothing. Only direct children are touched, delete results are ignored, and a
        // non-empty subfolder fails to delete.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static String getImageBase64FromUri(Context context, Uri uri) throws Exception {
        // Errors while opening or reading propagate to the caller.
        InputStream in = context.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8192-byte chunks until read returns -1. The whole image is held in memory
        // before it is encoded.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
