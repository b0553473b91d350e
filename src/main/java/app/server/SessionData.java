/*
 * Reads cached login and sync data from the session preferences and parses the stored JSON with
 * Gson on every call. It also turns raw server JSON strings into ServerResponse objects or a
 * domicile id. getDistricts and getTehsilsByDistrict put a placeholder entry with id 0 first, for
 * selection lists. Failures are caught and turned into a fallback: an empty list, null or an empty
 * string, depending on the method.
 */
package app.server;

import android.content.Context;

import com.google.gson.Gson;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.login.District;
import com.valletia.domicilepunjab.model.login.LoginInfo;
import com.valletia.domicilepunjab.model.login.Tehsil;
import com.valletia.domicilepunjab.model.syncdata.RequiredDocumnets;
import com.valletia.domicilepunjab.model.syncdata.Syncdata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionData {

    public static List<District> getDistricts(Context context) {
        List<District> list = new ArrayList<>();
        try {
            Syncdata syncdata = getSyncData(context);
            list = syncdata.getDistricts();
            // The placeholder is not repeated across calls because getSyncData parses a fresh list
            // each time. If parsing gives null, the exception is caught and the empty list from
            // above is returned.
            list.add(0, new District(0, context.getString(R.string.select_district)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<Tehsil> getTehsils(Context context) {
        List<Tehsil> list = new ArrayList<>();
        try {
            Syncdata syncdata = getSyncData(context);
            list = syncdata.getTehsils();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<Tehsil> getTehsilsByDistrict(Context context, int districtID) {
        List<Tehsil> list = new ArrayList<>();
        try {
            List<Tehsil> allTehsils = getSyncData(context).getTehsils();
            // The placeholder goes first, then only tehsils whose district id matches. For
            // districtID 3 and stored tehsils in districts 3, 5 and 3, the result holds the
            // placeholder and the two district-3 tehsils.
            list.add(new Tehsil(0, 0, context.getString(R.string.select_tehsil)));
            for (int i = 0; i < allTehsils.size(); i++) {
                Tehsil tehsil = allTehsils.get(i);
                if (tehsil.getDistrictID() == districtID) {
                    list.add(tehsil);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<String> getMaritalStatuses(Context context) {
        // Starts as null, so a failed read returns null rather than an empty list.
        List<String> list = null;
        try {
            Syncdata syncdata = getSyncData(context);
            list = syncdata.getMaritalStatuses();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static LoginInfo getLoginInfo(Context context) {
        LoginInfo info = new LoginInfo();
        try {
            String sessionString = SessionPrefs.getSessionString(context, context.getString(R.string.response));
            // If the stored string is empty, Gson returns null, so callers can get null instead of
            // the blank LoginInfo created above.
            info = new Gson().fromJson(sessionString, LoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static Syncdata getSyncData(Context context) {
        Syncdata syncInfo = new Syncdata();
        try {
            String sessionString = SessionPrefs.getSessionString(context, context.getString(R.string.sync_response));
            syncInfo = new Gson().fromJson(sessionString, Syncdata.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return syncInfo;
    }

    public static ServerResponse parseServerResponse(String response) {
        ServerResponse serverResponse = null;
        try {
            // Null or empty input returns null. The object is created before parsing, so malformed
            // JSON or a missing status or message returns a partly filled ServerResponse instead.
            if (response != null && !response.equalsIgnoreCase("")) {
                serverResponse = new ServerResponse();
                JSONObject responseObject = new JSONObject(response);
                serverResponse.setStatus(responseObject.getString("status"));
                serverResponse.setMessage(responseObject.getString("message"));
                // the session field is optional
                try {
                    // An absent key throws JSONException, caught here so that status and message
                    // are still returned.
                    serverResponse.setSession(responseObject.getString("session"));
                } catch (Exception ex) {
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serverResponse;
    }

    public static RequiredDocumnets getRequiredDocuments(Context context) {
        // Stays null when the sync data cannot be read.
        RequiredDocumnets documnets = null;
        try {
            Syncdata syncdata = getSyncData(context);
            documnets = syncdata.getRequiredDocumnets();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return documnets;
    }

    public static ServerResponse parseStatusResponse(String response) {
        ServerResponse serverResponse = null;
        try {
            if (response != null && !response.equalsIgnoreCase("")) {
                serverResponse = new ServerResponse();
                JSONObject responseObject = new JSONObject(response);
                serverResponse.setStatus(responseObject.getString("status"));
                serverResponse.setMessage(responseObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serverResponse;
    }

    public static String parseDomicileId(String response) {
        String domicileID = "";
        try {
            if (response != null && !response.equalsIgnoreCase("")) {
                JSONObject responseObject = new JSONObject(response);
                // Returns an empty string when the input is null, empty, not JSON or lacks
                // domicileID.
                domicileID = responseObject.getString("domicileID");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return domicileID;
    }
}
