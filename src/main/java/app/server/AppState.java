package app.server;

import android.content.Context;

import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

/**
 * Process-wide static holders; they start empty again whenever the process restarts.
 */
public class AppState {

    public static DomicileDetailInfo currentDetail;
    public static long lastSyncTime;
    public static Context appContext;

}
