/* Stand-in for the native library libw_common, which is not in the project: its key stays hidden.
 * KeyUtils.getKey() gets an empty key here; the stand-in server checks signatures with the same empty key. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_cn_w_common_utils_KeyUtils_getKey(JNIEnv *env, jclass clazz)
{
    return (*env)->NewStringUTF(env, "");
}
