/*
 * Static wrappers return the base URL and API key from native methods, which resolve only after
 * the native library is loaded.
 */
package com.valletia.domicilepunjab;

public class Keys {
    public static native String getUrl();
    public static native String getApiKey();

    public static String loadApiKey(){
        return getApiKey();
    }

    public static String loadUrl(){
        return getUrl();
    }
}
