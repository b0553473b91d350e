/*
 * Callback through which a finished request hands back its response text and tag.
 */
package app.callback;

public interface ResultCallback {

    public void onResult(String response, String tag);

}
