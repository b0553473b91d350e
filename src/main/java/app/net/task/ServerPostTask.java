/*
 * Runs one JSON POST off the UI thread. onPreExecute shows a blocking progress dialog.
 * doInBackground sends requestBody to the URL given as the first execute argument through
 * ServerCalls.postRequest. onPostExecute then dismisses the dialog and passes the response and
 * requestTag to the callback. Every step swallows its own exceptions, so the callback may receive
 * null when postRequest fails.
 */
package app.net.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.callback.ResultCallback;
import app.server.AppUtils;
import app.server.ServerCalls;

/**
 * use this class when you only need to invoke post api
 */
public class ServerPostTask extends AsyncTask<String, String, String> {

    public String hashKey;
    public ProgressDialog progressDialog;
    public ResultCallback callback;
    public Context context;
    public String requestTag, message, requestBody;
    /**
     * Used only in log output.
     */
    public int type;

    public ServerPostTask(Context context, ResultCallback callback, String requestTag, int type, String hashKey, String message, String requestBody) {
        this.context = context;
        this.callback = callback;
        this.message = message;
        this.requestTag = requestTag;
        this.requestBody = requestBody;
        this.hashKey = hashKey;
        this.type = type;
        Log.e("ServerPostAsyncTask", "ServerPostAsyncTask()");
    }

    @Override
    public void onPreExecute() {
        showProgress();
    }

    public void showProgress() {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(message);
            // Not cancelable, so back presses and outside touches cannot close it while the
            // request runs; dismissProgress closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.e("ServerPostAsyncTask", "onPreExecute()");
        } catch (Exception e) {
        }
    }

    @Override
    public String doInBackground(String... params) {
        // Stays empty only if postRequest throws past its own catches; its handled failures come
        // back as null instead.
        String response = "";
        try {
            String strUrl = params[0];
            if (AppUtils.isLoggingEnabled()) {
                Log.e("ServerPostAsyncTask", "doInBackground url =" + strUrl);
                Log.e("ServerPostAsyncTask", "doInBackground this.type =" + this.type);
            }
            response = ServerCalls.postRequest(context, strUrl, hashKey, requestBody);
            if (AppUtils.isLoggingEnabled()) {
                Log.e("ServerPostAsyncTask", "doInBackground response =" + response);
            }
        } catch (Exception e) {
        }
        return response;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        try {
            if (AppUtils.isLoggingEnabled()) {
                Log.e("ServerPostAsyncTask", "onPostExecute result =" + result);
            }
            dismissProgress();
            // Runs after dismissProgress, whose own catch means a failed dismiss still lets the
            // callback fire.
            this.callback.onResult(result, this.requestTag);
        } catch (Exception e) {
        }
    }

    public void dismissProgress() {
        try {
            // If showProgress failed before assigning progressDialog, this throws
            // NullPointerException, which is ignored.
            progressDialog.dismiss();
        } catch (Exception excp) {
        }
    }

}
