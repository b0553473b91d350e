/*
 * Sends JSON POST requests over HttpURLConnection with API key, hash, bearer token and user-agent
 * headers, and returns the response body as one string. postRequest writes the body and reads the
 * status code; on 401 it calls logoutOnTimeout, which clears the saved session and opens the login
 * screen. readStream turns the response stream into text. Any caught network or parse failure
 * makes postRequest return null.
 */
package app.server;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.activities.LoginActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.NoSuchElementException;

public class ServerCalls {

    public static String postRequest(Context context, String url, String hashKey, String requestBody) {
        URL oURL = null;
        HttpURLConnection con = null;
        OutputStream os = null;
        try {
            if (AppUtils.isLoggingEnabled()) {
                Log.e("ServerCalls", "requestWebService strBody= " + requestBody);
            }
            oURL = new URL(url);
            con = (HttpURLConnection) oURL.openConnection();

            // Both limits are 90000 ms, that is 90 seconds to connect and 90 seconds to wait for
            // data.
            con.setConnectTimeout(90000);
            con.setReadTimeout(90000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("X-API-KEY", Keys.loadApiKey());
            con.setRequestProperty("HashKey", AppUtils.getKeyHash(context));
            try {
                // The token is read from the session preferences; if none is stored, the lookup
                // yields an empty string and the header becomes Bearer with nothing after it.
                con.setRequestProperty("Authorization", "Bearer " + SessionPrefs.getSessionString(context, context.getString(R.string.token)));
            } catch (Exception e) {
                con.setRequestProperty("Authorization", "Bearer ");
            }

            setUserAgent(con);
            os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    os, "UTF-8"));

            // The body bytes are written straight to the connection stream as UTF-8. A null
            // requestBody throws NullPointerException here, which is caught below and yields null.
            con.getOutputStream().write(requestBody.getBytes("UTF-8"));
            writer.flush();
            writer.close();
            os.close();
            con.connect();

            InputStream in;
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // unauthorized: the session has expired
                Log.d("", "request code: " + responseCode);
                logoutOnTimeout(context);
            } else {
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.d("", "else request code: " + responseCode);
                } else {
                    Log.d("", "request code: " + responseCode);
                }
            }
            in = con.getInputStream();
            BufferedInputStream bufferstream = new BufferedInputStream(in);
            String response = readStream(bufferstream);

            return response;
        } catch (MalformedURLException e) {
            Log.d("", "MalformedURLException");
        } catch (SocketTimeoutException e) {
            Log.d("", "SocketTimeoutException");
        } catch (IOException e) {
            Log.d("", "IOException");
        } catch (NullPointerException e) {
            Log.d("", "NullPointerException");
        } catch (NoSuchElementException e) {
            Log.d("", "NoSuchElementException");
        } finally {
            if (con != null) {
                // Runs whether postRequest returns a body, returns null or throws, so the
                // connection is released in each case.
                con.disconnect();
            }
        }
        return null;
    }

    public static void setUserAgent(URLConnection con) {
        if (AppUtils.isLoggingEnabled()) {
            Log.e("ServerCalls", "System.getProperty(\"http.agent\") =" + System.getProperty("http.agent"));
        }
        con.setRequestProperty("User-Agent", System.getProperty("http.agent"));
    }

    public static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
        String strResponse = "";

        // readLine strips line breaks, so a body with lines a and b comes back as ab; bytes are
        // decoded with the platform default charset.
        while ((line = reader.readLine()) != null) {
            strResponse += line;
        }
        is.close();
        return strResponse;
    }

    public static void logoutOnTimeout(Context context) {
        AppUtils.saveKeepLogin(Boolean.FALSE, context);
        // Wipes every stored preference, including the bearer token, so later requests send an
        // empty token until the user logs in again.
        SessionPrefs.clearSession(context);
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtra(context.getString(R.string.SessionTimeOut), true);
        context.startActivity(i);
    }
}
