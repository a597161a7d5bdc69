/*
 * Wraps the app's default SharedPreferences with a getter and setter for each stored value, each
 * tied to a string key held in a private field. Setters write with commit, so each call blocks
 * until the change is on disk and replaces any earlier value for that key. Getters return a fixed
 * default when nothing has been stored yet. Most values are strings, the ModelAllData list is
 * stored as Gson JSON, and a few entries are ints or booleans. Instances can be built directly or
 * through the lazy getInstance, and all of them read the same underlying file.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garralia.easyquick.secure.cloudbrowser.Model.ModelAllData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Preferences {

    /**
     * Key names in the preferences file. Changing a string here makes data stored under the old
     * key unreachable. Two fields must not share a value, or their accessors would overwrite each
     * other.
     */
    private String PRE_Token = "token";
    private String PRE_GcmId = "gcmid";
    private String PRE_Array = "array";
    private String PRE_Balance = "balance";
    private String PRE_ad_Type = "ad_type";
    private String PRE_Impression = "impression";
    private String PRE_G_Click = "g_max_click";
    private String PRE_F_Click = "f_max_click";
    private String PRE_Referral = "referral";
    private String PRE_Name = "name";
    private String PRE_Mobile = "mobile";
    private String PRE_Id = "id";
    private String PRE_Date = "date";
    private String PRE_Tab = "tab";
    private String PRE_ClickCount = "click_count";
    private String PRE_TokenFCM = "TokenFCM";
    private String PRE_Email = "email";
    private String PRE_TelegramUrl = "TelegramUrl";
    private String PRE_YoutubeUrl = "YoutubeUrl";
    private String PRE_GoogleAppId = "GoogleAppId";
    private String PRE_SearchKeyWords = "SearchKeyWords";
    private String PRE_GLogin = "GLogin";
    private String PRE_FLogin = "FLogin";
    private String PRE_ImageUrl = "ImageUrl";
    private String PRE_Imei = "imei";
    private String PRE_Imei2 = "imei2";
    private String PRE_LoginId = "LoginId";
    private String PRE_ReferralStatus = "ReferralStatus";
    private String PRE_G_Native1 = "g_Native1";
    private String PRE_G_Native2 = "g_Native2";
    private String PRE_G_Banner1 = "g_banner1";
    private String PRE_G_Banner2 = "g_banner2";
    private String PRE_G_Full1 = "g_full1";
    private String PRE_G_Full2 = "g_full2";
    private String PRE_G_Video1 = "g_Video1";
    private String PRE_G_Video2 = "g_Video2";
    private String PRE_F_Banner1 = "f_banner1";
    private String PRE_F_Banner2 = "f_banner2";
    private String PRE_F_Full1 = "f_full1";
    private String PRE_F_Full2 = "f_full2";
    private String PRE_F_Video1 = "f_Video1";
    private String PRE_F_Video2 = "f_Video2";
    private String PRE_F_NativeBanner1 = "f_NativeBanner1";
    private String PRE_F_NativeBanner2 = "f_NativeBanner2";
    private String PRE_F_Native1 = "f_Native1";
    private String PRE_F_Native2 = "f_Native2";
    private String PRE_A_Banner1 = "a_banner1";
    private String PRE_A_Banner2 = "a_banner2";
    private String PRE_A_Full1 = "a_full1";
    private String PRE_A_Full2 = "a_full2";
    private String PRE_A_Video1 = "a_Video1";
    private String PRE_A_Video2 = "a_Video2";
    private String PRE_Video_Google = "video_google";
    private String PRE_Video_Facebook = "video_facebook";
    private String PRE_Video_AppNext = "appnext";

    /**
     * Backing store that every accessor reads and writes.
     */
    private SharedPreferences pref;
    /**
     * Lazily created instance handed out by getInstance. It is separate from the one MyApplication
     * builds.
     */
    public static Preferences store;

    /**
     * Keeps no reference to the context, only the default preferences obtained from it.
     */
    public Preferences(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Lazy singleton without locking: two threads calling it at once can each build an instance,
     * though both use the same file. The context matters only on the first call.
     */
    public static Preferences getInstance(Context context) {
        if (store == null) {
            store = new Preferences(context);
        }
        return store;
    }
    public void setPRE_Name(String mobile) {
        pref.edit().putString(PRE_Name, mobile).commit();
    }
    public String getPRE_Name() {
        return pref.getString(PRE_Name, "");
    }

    public void setPRE_Mobile(String mobile) {
        pref.edit().putString(PRE_Mobile, mobile).commit();
    }
    public String getPRE_Mobile() {
        return pref.getString(PRE_Mobile, "");
    }

    public void setPRE_GcmId(String regId) {
        pref.edit().putString(PRE_GcmId, regId).commit();
    }
    public String getPRE_GcmId() {
        return pref.getString(PRE_GcmId, "");
    }

    /**
     * Serializes the whole list to JSON with a fresh Gson and replaces the previous list. A null
     * list is written as the JSON text null.
     */
    public void setPRE_Array(ArrayList<ModelAllData> Array) {
        Gson gson = new Gson();
        String arr = gson.toJson(Array);
        pref.edit().putString(PRE_Array, arr).commit();
    }
    /**
     * The TypeToken keeps the generic element type, so Gson rebuilds ModelAllData items rather
     * than generic maps. Returns null when nothing has been stored, because the default passed to
     * getString is null.
     */
    public ArrayList<ModelAllData> getPRE_Array() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ModelAllData>>() {
        }.getType();
        ArrayList<ModelAllData> arr = gson.fromJson(pref.getString(PRE_Array, null), type);
        return arr;
    }

    /**
     * Login token. MyApplication sends it as a Bearer header and skips its data request while the
     * token is empty.
     */
    public void setPRE_Token(String Token) {
        pref.edit().putString(PRE_Token, Token).commit();
    }
    public String getPRE_Token() {
        return pref.getString(PRE_Token, "");
    }

    public void setPRE_ad_Type(String adType) {
        pref.edit().putString(PRE_ad_Type, adType).commit();
    }
    public String getPRE_ad_Type() {
        return pref.getString(PRE_ad_Type, "");
    }

    /**
     * Written by MyApplication.getData from the server's balance field and kept as the raw string.
     */
    public void setPRE_Balance(String Balance) {
        pref.edit().putString(PRE_Balance, Balance).commit();
    }
    public String getPRE_Balance() {
        return pref.getString(PRE_Balance, "");
    }

    /**
     * The default is "0" rather than empty, so a numeric parse of an unset value yields 0.
     */
    public void setPRE_ImapressionSecound(String Impression) {
        pref.edit().putString(PRE_Impression, Impression).commit();
    }
    public String getPRE_ImapressionSecound() {
        return pref.getString(PRE_Impression, "0");
    }
    
    /**
     * Native slot values are plain strings; the setter's parameter name has no effect on the key.
     */
    public String getPRE_G_Native1() {
        return pref.getString(PRE_G_Native1, "");
    }
    public void setPRE_G_Native1(String Impression) {
        pref.edit().putString(PRE_G_Native1, Impression).commit();
    }
    public String getPRE_G_Native2() {
        return pref.getString(PRE_G_Native2, "");
    }
    public void setPRE_G_Native2(String Impression) {
        pref.edit().putString(PRE_G_Native2, Impression).commit();
    }

    /**
     * Both max click limits default to "0" until getData stores the server values.
     */
    public void setPRE_G_MaxClick(String Click) {
        pref.edit().putString(PRE_G_Click, Click).commit();
    }
    public String getPRE_G_MaxClick() {
        return pref.getString(PRE_G_Click, "0");
    }

    public void setPRE_F_MaxClick(String Click) {
        pref.edit().putString(PRE_F_Click, Click).commit();
    }
    public String getPRE_F_MaxClick() {
        return pref.getString(PRE_F_Click, "0");
    }

    public void setPRE_Referral(String Referral) {
        pref.edit().putString(PRE_Referral, Referral).commit();
    }
    public String getPRE_Referral() {
        return pref.getString(PRE_Referral, "");
    }

    public void setPRE_Id(String  id) {
        pref.edit().putString(PRE_Id, id).commit();
    }
    public String getPRE_Id() {
        return pref.getString(PRE_Id, "");
    }

    /**
     * Stored exactly as passed, with no date format enforced.
     */
    public void setPRE_currDate(String  date) {
        pref.edit().putString(PRE_Date, date).commit();
    }
    public String getPRE_currDate() {
        return pref.getString(PRE_Date, "");
    }

    public void setPRE_TabForDownloadAPI(String  date) {
        pref.edit().putString(PRE_Tab, date).commit();
    }
    public String getPRE_TabForDownloadAPI() {
        return pref.getString(PRE_Tab, "");
    }

    /**
     * Kept as an int. This key must not be written as a string elsewhere, or getInt would throw
     * ClassCastException.
     */
    public void setPRE_ClickCount(int  date) {
        pref.edit().putInt(PRE_ClickCount, date).commit();
    }
    public int getPRE_ClickCount() {
        return pref.getInt(PRE_ClickCount, 0);
    }

    /**
     * Ad slot values are plain strings that default to empty. Each getter and setter pair has its
     * own key, so the G, F and A variants and the 1 and 2 slots are independent.
     */
    public String getPRE_F_Banner1() {
        return pref.getString(PRE_F_Banner1, "");
    }

    public void setPRE_F_Banner1(String Click) {
        pref.edit().putString(PRE_F_Banner1, Click).commit();
    }
    public String getPRE_G_Banner1() {
        return pref.getString(PRE_G_Banner1, "");
    }

    public void setPRE_G_Banner1(String Click) {
        pref.edit().putString(PRE_G_Banner1, Click).commit();
    }
    public String getPRE_F_Banner2() {
        return pref.getString(PRE_F_Banner2, "");
    }

    public void setPRE_F_Banner2(String Click) {
        pref.edit().putString(PRE_F_Banner2, Click).commit();
    }
    public String getPRE_G_Banner2() {
        return pref.getString(PRE_G_Banner2, "");
    }

    public void setPRE_G_Banner2(String Click) {
        pref.edit().putString(PRE_G_Banner2, Click).commit();
    }

    public String getPRE_F_Full1() {
        return pref.getString(PRE_F_Full1, "");
    }

    public void setPRE_F_Full1(String Click) {
        pref.edit().putString(PRE_F_Full1, Click).commit();
    }
    public String getPRE_G_Full1() {
        return pref.getString(PRE_G_Full1, "");
    }

    public void setPRE_G_Full1(String Click) {
        pref.edit().putString(PRE_G_Full1, Click).commit();
    }
    public String getPRE_F_Full2() {
        return pref.getString(PRE_F_Full2, "");
    }

    public void setPRE_F_Full2(String Click) {
        pref.edit().putString(PRE_F_Full2, Click).commit();
    }
    public String getPRE_G_Full2() {
        return pref.getString(PRE_G_Full2, "");
    }

    public void setPRE_G_Full2(String Click) {
        pref.edit().putString(PRE_G_Full2, Click).commit();
    }

    public String getPRE_F_Video1() {
        return pref.getString(PRE_F_Video1, "");
    }

    public void setPRE_F_Video1(String Click) {
        pref.edit().putString(PRE_F_Video1, Click).commit();
    }
    public String getPRE_F_Native1() {
        return pref.getString(PRE_F_Native1, "");
    }

    public void setPRE_F_Native1(String Click) {
        pref.edit().putString(PRE_F_Native1, Click).commit();
    }
    public String getPRE_F_NativeBanner1() {
        return pref.getString(PRE_F_NativeBanner1, "");
    }

    public void setPRE_F_NativeBanner1(String Click) {
        pref.edit().putString(PRE_F_NativeBanner1, Click).commit();
    }
    public String getPRE_G_Video1() {
        return pref.getString(PRE_G_Video1, "");
    }

    public void setPRE_G_Video1(String Click) {
        pref.edit().putString(PRE_G_Video1, Click).commit();
    }

    public String getPRE_F_Video2() {
        return pref.getString(PRE_F_Video2, "");
    }

    public void setPRE_F_Video2(String Click) {
        pref.edit().putString(PRE_F_Video2, Click).commit();
    }
    public String getPRE_F_Native2() {
        return pref.getString(PRE_F_Native2, "");
    }

    public void setPRE_F_Native2(String Click) {
        pref.edit().putString(PRE_F_Native2, Click).commit();
    }
    public String getPRE_F_NativeBanner2() {
        return pref.getString(PRE_F_NativeBanner2, "");
    }

    public void setPRE_F_NativeBanner2(String Click) {
        pref.edit().putString(PRE_F_NativeBanner2, Click).commit();
    }
    public String getPRE_G_Video2() {
        return pref.getString(PRE_G_Video2, "");
    }

    public void setPRE_G_Video2(String Click) {
        pref.edit().putString(PRE_G_Video2, Click).commit();
    }

    public String getPRE_A_Banner1() {
        return pref.getString(PRE_A_Banner1, "");
    }

    public void setPRE_A_Banner1(String Click) {
        pref.edit().putString(PRE_A_Banner1, Click).commit();
    }

    public String getPRE_A_Banner2() {
        return pref.getString(PRE_A_Banner2, "");
    }

    public void setPRE_A_Banner2(String Click) {
        pref.edit().putString(PRE_A_Banner2, Click).commit();
    }
    public String getPRE_A_Full1() {
        return pref.getString(PRE_A_Full1, "");
    }

    public void setPRE_A_Full1(String Click) {
        pref.edit().putString(PRE_A_Full1, Click).commit();
    }
    public String getPRE_A_Full2() {
        return pref.getString(PRE_A_Full2, "");
    }

    public void setPRE_A_Full2(String Click) {
        pref.edit().putString(PRE_A_Full2, Click).commit();
    }

    public String getPRE_A_Video1() {
        return pref.getString(PRE_A_Video1, "");
    }

    public void setPRE_A_Video1(String Click) {
        pref.edit().putString(PRE_A_Video1, Click).commit();
    }
    public String getPRE_A_Video2() {
        return pref.getString(PRE_A_Video2, "");
    }

    public void setPRE_A_Video2(String Click) {
        pref.edit().putString(PRE_A_Video2, Click).commit();
    }

    /**
     * Video entries follow the same pattern, with the getters listed before the setters.
     */
    public String getPRE_Video_Google() {
        return pref.getString(PRE_Video_Google, "");
    }
    public String getPRE_Video_Facebook() {
        return pref.getString(PRE_Video_Facebook, "");
    }
    public String getPRE_Video_AppNext() {
        return pref.getString(PRE_Video_AppNext, "");
    }
    public void setPRE_Video_Google(String date) {
        pref.edit().putString(PRE_Video_Google, date).commit();
    }
    public void setPRE_Video_Facebook(String date) {
        pref.edit().putString(PRE_Video_Facebook, date).commit();
    }
    public void setPRE_Video_AppNext(String date) {
        pref.edit().putString(PRE_Video_AppNext, date).commit();
    }


    /**
     * Written by MyApplication.getToken each time Firebase returns a token.
     */
    public String getPRE_TokenFCM() {
        return pref.getString(PRE_TokenFCM, "");
    }
    public void setPRE_TokenFCM(String Token) {
        pref.edit().putString(PRE_TokenFCM, Token).commit();
    }

    /**
     * Both login flags are booleans that default to false.
     */
    public void setPRE_GLogin(boolean login) {
        pref.edit().putBoolean(PRE_GLogin, login).commit();
    }
    public void setPRE_FLogin(boolean login) {
        pref.edit().putBoolean(PRE_FLogin, login).commit();
    }

    public boolean getPRE_GLogin() {
        return pref.getBoolean(PRE_GLogin, false);
    }
    public boolean getPRE_FLogin() {
        return pref.getBoolean(PRE_FLogin, false);
    }

    public String getPRE_ImageUrl() {
        return pref.getString(PRE_ImageUrl, "");
    }

    public void setPRE_ImageUrl(String ImageUrl) {
        pref.edit().putString(PRE_ImageUrl, ImageUrl).commit();
    }

    /**
     * Both device identifiers default to "0", not to an empty string.
     */
    public String getPRE_Imei() {
        return pref.getString(PRE_Imei, "0");
    }
    public String getPRE_Imei2() {
        return pref.getString(PRE_Imei2, "0");
    }

    public void setPRE_Imei(String Imei) {
        pref.edit().putString(PRE_Imei, Imei).commit();
    }
    public void setPRE_Imei2(String Imei) {
        pref.edit().putString(PRE_Imei2, Imei).commit();
    }

    public void setPRE_Email(String Email) {
        pref.edit().putString(PRE_Email, Email).commit();
    }
    public String getPRE_Email() {
        return pref.getString(PRE_Email, "");
    }

    /**
     * The URL and app id values come from getData and stay empty until its first successful reply.
     */
    public void setPRE_TelegramUrl(String Url) {
        pref.edit().putString(PRE_TelegramUrl, Url).commit();
    }
    public String getPRE_TelegramUrl() {
        return pref.getString(PRE_TelegramUrl, "");
    }

    public void setPRE_YoutubeUrl(String Url) {
        pref.edit().putString(PRE_YoutubeUrl, Url).commit();
    }
    public String getPRE_YoutubeUrl() {
        return pref.getString(PRE_YoutubeUrl, "");
    }

    public void setPRE_GoogleAppId(String Id) {
        pref.edit().putString(PRE_GoogleAppId, Id).commit();
    }
    public String getPRE_GoogleAppId() {
        return pref.getString(PRE_GoogleAppId, "");
    }

    /**
     * Kept as one string. getData fills Utils.arrayListKeywords instead and does not write this
     * key.
     */
    public void setPRE_SearchKeyWords(String Id) {
        pref.edit().putString(PRE_SearchKeyWords, Id).commit();
    }
    public String getPRE_SearchKeyWords() {
        return pref.getString(PRE_SearchKeyWords, "");
    }

    public void setPRE_LoginId(String Id) {
        pref.edit().putString(PRE_LoginId, Id).commit();
    }
    /**
     * Defaults to "0", like the device identifiers.
     */
    public String getPRE_LoginId() {
        return pref.getString(PRE_LoginId, "0");
    }

    /**
     * Boolean flag that stays false until it is set explicitly.
     */
    public boolean getPRE_ReferralStatus() {
        return pref.getBoolean(PRE_ReferralStatus, false);
    }
    public void setPRE_ReferralStatus(boolean Status) {
        pref.edit().putBoolean(PRE_ReferralStatus, Status).commit();
    }
}
