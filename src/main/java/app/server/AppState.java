/*
 * Holds app-wide static state: the domicile detail being edited, a last click time and an
 * application context. UserSession reads and writes the children list on currentDetail.
 */
package app.server;

import android.content.Context;

import com.valletia.domicilepunjab.model.domiciledetail.ChildInfo;
import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

import java.util.ArrayList;

public class AppState {

    public static DomicileDetailInfo currentDetail;
    public static long lastClickTime;
    public static Context appContext;

    /**
     * The children of the application being edited, kept on currentDetail.
     */
    public static class UserSession {

        /**
         * currentDetail must be set first, or this throws NullPointerException.
         */
        public static ArrayList<ChildInfo> getSavedChildren() {
            return currentDetail.getChildInfo();
        }

        public static void saveChildren(ArrayList<ChildInfo> children) {
            currentDetail.setChildInfo(children);
        }
    }

}
