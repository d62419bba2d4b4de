/*
 * Stand-in for the native library "apprecords" that com.valtedor.news.security.RawValues loads.
 *
 * Each value comes from a setting: the Java system property "apprecords.<name>" first, then the
 * environment variable "APPRECORDS_<NAME>", else null. The URL settings hold a plain URL and are
 * handed back in standard Base64, which ApiBaseUrl decodes; auth_code and password are plain.
 *
 *   debug_url, staging_url, production_url, auth_code, password
 *
 * getHashKey always refuses: it holds no key, so the device and signature check stays in force.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* Never equal to a hash: its characters are outside the Base64 and hex alphabets. */
static const char REFUSED[] = "<refused>";

/* The setting's value as a new Java string, or NULL when neither source sets it. */
static jstring setting(JNIEnv *env, const char *property, const char *variable)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = getProperty == NULL ? NULL : (*env)->NewStringUTF(env, property);
    jstring value = key == NULL ? NULL
            : (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    if (key != NULL) {
        (*env)->DeleteLocalRef(env, key);
    }
    (*env)->DeleteLocalRef(env, system);
    /* A pending Java exception (no method, out of memory, SecurityException) is thrown on return. */
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    if (value != NULL) {
        return value;
    }
    const char *text = getenv(variable);
    return text == NULL ? NULL : (*env)->NewStringUTF(env, text);
}

/* The setting's UTF-8 bytes in standard Base64 (with padding), or NULL when it is not set. */
static jstring base64_setting(JNIEnv *env, const char *property, const char *variable)
{
    static const char alphabet[] =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    jstring value = setting(env, property, variable);
    if (value == NULL) {
        return NULL;
    }
    const char *in = (*env)->GetStringUTFChars(env, value, NULL);
    if (in == NULL) {
        return NULL;
    }
    size_t length = strlen(in);
    char *out = malloc(4 * ((length + 2) / 3) + 1);
    if (out == NULL) {
        (*env)->ReleaseStringUTFChars(env, value, in);
        return NULL;
    }
    size_t o = 0;
    for (size_t i = 0; i < length; i += 3) {
        unsigned long block = (unsigned long) (unsigned char) in[i] << 16;
        if (i + 1 < length) block |= (unsigned long) (unsigned char) in[i + 1] << 8;
        if (i + 2 < length) block |= (unsigned char) in[i + 2];
        out[o++] = alphabet[(block >> 18) & 63];
        out[o++] = alphabet[(block >> 12) & 63];
        out[o++] = i + 1 < length ? alphabet[(block >> 6) & 63] : '=';
        out[o++] = i + 2 < length ? alphabet[block & 63] : '=';
    }
    out[o] = '\0';
    (*env)->ReleaseStringUTFChars(env, value, in);
    jstring encoded = (*env)->NewStringUTF(env, out);
    free(out);
    return encoded;
}

JNIEXPORT jstring JNICALL
Java_com_valtedor_news_security_RawValues_getHashKey(JNIEnv *env, jobject self, jstring value)
{
    (void) self;
    (void) value;
    return (*env)->NewStringUTF(env, REFUSED);
}

JNIEXPORT jstring JNICALL
Java_com_valtedor_news_security_RawValues_getDebugUrl(JNIEnv *env, jobject self)
{
    (void) self;
    return base64_setting(env, "apprecords.debug_url", "APPRECORDS_DEBUG_URL");
}

JNIEXPORT jstring JNICALL
Java_com_valtedor_news_security_RawValues_getStagingUrl(JNIEnv *env, jobject self)
{
    (void) self;
    return base64_setting(env, "apprecords.staging_url", "APPRECORDS_STAGING_URL");
}

JNIEXPORT jstring JNICALL
Java_com_valtedor_news_security_RawValues_getProductionUrl(JNIEnv *env, jobject self)
{
    (void) self;
    return base64_setting(env, "apprecords.production_url", "APPRECORDS_PRODUCTION_URL");
}

JNIEXPORT jstring JNICALL
Java_com_valtedor_news_security_RawValues_getAuthCode(JNIEnv *env, jobject self)
{
    (void) self;
    return setting(env, "apprecords.auth_code", "APPRECORDS_AUTH_CODE");
}

JNIEXPORT jstring JNICALL
Java_com_valtedor_news_security_RawValues_getPassword(JNIEnv *env, jobject self)
{
    (void) self;
    return setting(env, "apprecords.password", "APPRECORDS_PASSWORD");
}
