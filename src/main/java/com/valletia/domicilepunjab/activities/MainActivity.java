/*
 * Startup screen that shows the app version and asks the server for the current version rules. It
 * then either moves on to login or shows an update dialog. checkVersion posts the platform and the
 * installed version code with the tag "api/List/Version". onResult parses the reply twice: first
 * as a status response, then with Gson into VersionInfo. It compares the optional and forced
 * update values with the installed version code. Each create also clears two picture
 * subdirectories. A missing or failed reply ends in showCancelableAlertAndFinish.
 */
package com.valletia.domicilepunjab.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;

import app.callback.ResultCallback;
import app.net.task.ServerPostTask;
import app.server.AppUtils;
import app.server.SessionData;

import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.VersionInfo;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements ResultCallback {


    public TextView versionView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        versionView = findViewById(R.id.tvAppVersion);
        versionView.setText(getString(R.string.app_version) + " " + AppUtils.getVersionName(this));

        checkVersion();

        //For Clear Old Pictures
        AppUtils.clearDirectory(AppUtils.getPicturesSubdirectory(getString(R.string.DomicileTempPic)));

        AppUtils.clearDirectory(AppUtils.getPicturesSubdirectory(getString(R.string.dir)));
    }

    public void openLogin() {
        Intent intent = new Intent(this, com.valletia.domicilepunjab.activities.LoginActivity.class);
        startActivity(intent);
        // Finishing keeps this startup screen out of the back stack behind login.
        finish();
    }

    /**
     * installedVersion and forcedVersion are kept only to decide what Close does; concatenating
     * msg with "" turns a null message into the text "null".
     */
    public void showUpdateDialog(final int installedVersion, String msg, final int forcedVersion) {
        String title = getString(R.string.app_name);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the user must pick Update or Close to leave the dialog.
        builder.setTitle(title).setCancelable(false).setMessage("" + msg)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        openMarket();


                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, installed 12 and forced 13 means Close quits the app.
                        // Forced 12 with optional 13 means the update was optional, so login
                        // continues.
                        if (forcedVersion>installedVersion) {
                            finish();
                        }else {
                            openLogin();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    public void openMarket() {

        String appPackageName = getPackageName();

        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "appPackageName = " + appPackageName);

        try {
            // The market: URI is tried first; if no activity can handle it, the browser URL for
            // the same package is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + appPackageName)));
        }

        // This screen finishes after either store intent, so returning from the store does not
        // reopen it.
        finish();
    }

    public void checkVersion() {
        try {

            if (AppUtils.isNetworkAvailable(this)) {
                String url = Keys.loadUrl() + "api/List/Version";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("" + getString(R.string.Platform), "" + getString(R.string.Platform_value));
                    // The version code is sent as a string, not a JSON number.
                    jsonObject.put("" + getString(R.string.Version), "" + AppUtils.getVersionCode(this));
                }catch (Exception e){

                }
                if (AppUtils.isLoggingEnabled()) {
                    Log.e(getClass().getName(), "SignUp url =" + url);
                    Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                }
                new ServerPostTask(this, this, "api/List/Version", 3, "",
                        getString(R.string.loading_data), jsonObject.toString()).execute(url);
            } else {
                // With no network, no request is sent and the alert path runs instead.
                AppUtils.showCancelableAlertAndFinish(this, getString(R.string.net_fail_message), true,false);
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "e.getMessage() =" + e.getMessage());
        }
    }


    @Override
    public void onResult(String json,String requestTag) {
        ServerResponse serverResponse = null;
        try {
            // A parse failure leaves serverResponse null, which sends the flow to the generic
            // network-failure alert below.
            serverResponse = SessionData.parseStatusResponse(json);
        }catch (Exception e){
        }
        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + json);

        if (serverResponse != null&&serverResponse.getStatus()!=null&& serverResponse.getStatus().equalsIgnoreCase("success")) {


            // A success reply with any other tag is ignored.
            if (requestTag.equalsIgnoreCase("api/List/Version")) {
                // Any exception from Gson or from the comparison is swallowed, leaving the screen
                // with no dialog and no navigation.
                try {

                    Gson gson = new Gson();

                    VersionInfo versionInfo = gson.fromJson(json, VersionInfo.class);
                    int version = AppUtils.getVersionCode(MainActivity.this);

                    if (AppUtils.isLoggingEnabled())
                        Log.e(getClass().getName(), "onDone version =" + version);

                    // Login opens only when both thresholds are at or below the installed code.
                    // For example, installed 12 with optional 13 and forced 10 shows the dialog,
                    // and Close then opens login because 10 is not above 12.
                    if (versionInfo.getOptionalUpdateValue() <= version && versionInfo.getForcefullyUpdateValue() <= version) {
                        openLogin();
                    } else {
                        showUpdateDialog(version, versionInfo.getMessage(), versionInfo.getForcefullyUpdateValue());
                    }


                } catch (Exception e) {
                }
            }

        } else {
            String msg="";
            if (serverResponse != null&&serverResponse.getStatus()!=null && !serverResponse.getStatus().equalsIgnoreCase("success")&& serverResponse.getMessage()!=null&&!serverResponse.getMessage().equalsIgnoreCase("")) {
                msg= serverResponse.getMessage();

            }else {
                msg= getString(R.string.net_fail_message);
            }
            // The server's message is used when a failure status carries one; otherwise the
            // generic network-failure text is shown.
            AppUtils.showCancelableAlertAndFinish(this, msg, true,false);
        }
    }


}
