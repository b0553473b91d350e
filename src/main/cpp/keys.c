/* The app's native key library ("keys"): the server URL and API key behind
 * com.valletia.domicilepunjab.Keys. Both can be set from the environment. */
#include <jni.h>
#include <stdlib.h>

static jstring env_or(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value && *value ? value : fallback);
}

JNIEXPORT jstring JNICALL Java_com_valletia_domicilepunjab_Keys_getUrl(JNIEnv *env, jclass cls) {
    return env_or(env, "APP_API_URL", "http://127.0.0.1:8080/");
}

JNIEXPORT jstring JNICALL Java_com_valletia_domicilepunjab_Keys_getApiKey(JNIEnv *env, jclass cls) {
    return env_or(env, "APP_API_KEY", "dev-api-key");
}
