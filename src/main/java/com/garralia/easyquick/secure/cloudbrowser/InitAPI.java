package com.garralia.easyquick.secure.cloudbrowser;

/**
 * Backend endpoint URLs, each MainUrl + its name. MainUrl (ending in "/") is read from
 * R.string.base_url unless it was set before getAllAPI() runs; after changing it, call getAllAPI()
 * again to rebuild the endpoints.
 */
public class InitAPI {
    public static String MainUrl;
    public static String getAds, GetBalance, Login, myprofile, getDownLine, gettask, RealClickReport, TaskReport,
            ExtraTask, ExtraTaskReward, EarningReport, WalletCreate, GetAllWallet, Notification, verifyReferral,
            HelpSend, HelpHistory;

    static {
        // Assigning MainUrl from outside also initialises this class first, so the first run
        // always reads base_url.
        getAllAPI();
    }

    /**
     * Needs MyApplication's context when MainUrl is still null.
     */
    public static void getAllAPI() {
        // MainUrl is filled only while it is null, so a value set later survives reruns.
        if (MainUrl == null) {
            MainUrl = MyApplication.getAppContext().getString(R.string.base_url);
        }
        // Names are appended with no separator. "…/api/" + "Login" gives "…/api/Login", so MainUrl
        // must end with "/".
        getAds = MainUrl + "getAds";
        GetBalance = MainUrl + "GetBalance";
        Login = MainUrl + "Login";
        myprofile = MainUrl + "myprofile";
        getDownLine = MainUrl + "getDownLine";
        gettask = MainUrl + "gettask";
        RealClickReport = MainUrl + "RealClickReport";
        TaskReport = MainUrl + "TaskReport";
        ExtraTask = MainUrl + "ExtraTask";
        ExtraTaskReward = MainUrl + "ExtraTaskReward";
        EarningReport = MainUrl + "EarningReport";
        WalletCreate = MainUrl + "WalletCreate";
        GetAllWallet = MainUrl + "GetAllWallet";
        Notification = MainUrl + "Notification";
        verifyReferral = MainUrl + "verifyReferral";
        HelpSend = MainUrl + "HelpSend";
        HelpHistory = MainUrl + "HelpHistory";
    }
}
