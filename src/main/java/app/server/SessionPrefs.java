/*
 * Stores session values as strings and ints in one private SharedPreferences file used by every
 * method here; reads fall back to an empty string or 0 for missing keys. Writes reject a null or
 * empty key, and a null string value, with IllegalArgumentException. They commit synchronously and
 * return whether the write succeeded. clearSession removes every key in the file.
 */
package app.server;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {

    public static String getSessionString(Context mContext, String strKey) {
        SharedPreferences sharedPreference = mContext.getSharedPreferences("focial-session", Context.MODE_PRIVATE);
        return sharedPreference.getString(strKey, "");
    }

    public static int getSessionInt(Context mContext, String strKey) {
        SharedPreferences sharedPreference = mContext.getSharedPreferences("focial-session", Context.MODE_PRIVATE);
        return sharedPreference.getInt(strKey, 0);
    }

    public static boolean putSessionInt(Context mContext, String strKey,
                                        int iValue) {

        // Unlike putSessionString, there is no value check, since an int cannot be null.
        if (strKey == null || strKey.equals("")) {
            throw new IllegalArgumentException(
                    "Key-Value pair cannot be blank or null");
        }

        SharedPreferences sharedPreference = mContext.getSharedPreferences("focial-session", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putInt(strKey, iValue);
        return edit.commit();
    }

    public static boolean putSessionString(Context mContext, String strKey,
                                           String strValue) {

        if (strKey == null || strValue == null || strKey.equals("")) {
            throw new IllegalArgumentException(
                    "Key-Value pair cannot be blank or null");
        }

        SharedPreferences sharedPreference = mContext.getSharedPreferences("focial-session", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putString(strKey, strValue);
        return edit.commit();
    }

    public static void clearSession(Context mContext) {
        SharedPreferences sharedPreference = mContext.getSharedPreferences("focial-session", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        // Clears every key, not just the token; the result of commit is discarded.
        edit.clear();
        edit.commit();
    }
}
