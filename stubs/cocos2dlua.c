/*
 * Stand-in for the game's native Lua engine (libcocos2dlua.so). The engine itself isn't rebuilt:
 * this library only implements PluginUtils.onPluginResult, the call through which plugins hand
 * their results to the game, and hands each result on by logging it through android.util.Log
 * under the tag "cocos2dlua", so that a run or a test reads what the engine received.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_velverel_plugin_PluginUtils_onPluginResult(
        JNIEnv *env, jclass clazz, jint requestCode, jint resultCode, jstring jsonDetails) {
    const char *details = jsonDetails ? (*env)->GetStringUTFChars(env, jsonDetails, NULL) : NULL;
    char message[1024];
    snprintf(message, sizeof message, "requestCode=%d resultCode=%d details=%s",
             (int) requestCode, (int) resultCode, details ? details : "null");
    if (details) {
        (*env)->ReleaseStringUTFChars(env, jsonDetails, details);
    }
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dlua"),
                                (*env)->NewStringUTF(env, message));
}
