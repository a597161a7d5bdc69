#include <jni.h>

/* The names of the three form fields that FragmentPaytmRequest posts to WalletCreate. */
JNIEXPORT jstring JNICALL
Java_com_garralia_easyquick_secure_cloudbrowser_Fragment_FragmentPaytmRequest_WalletCreateJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"WalletCreate\":[\"wallet_type\",\"mobile_no\",\"amount\"]}");
}
