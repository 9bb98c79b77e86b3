package com.garvadex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;

public class AppMgr {


    public static JSONArray getRunningAppProcesses() {
        JSONArray apps = new JSONArray();
        ActivityManager am = (ActivityManager) Cocos2dxActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            apps.put(info.processName);
        }
        return apps;
    }

    public static JSONArray getInstalledApps() {
        JSONArray cpinfo = new JSONArray();
        return putInstalled(cpinfo, false);

    }

    public static JSONArray getInstalledSysApps() {
        JSONArray cpinfo = new JSONArray();
        return putInstalled(cpinfo, true);
    }

    static JSONArray putInstalled(JSONArray cpinfo, boolean system) {
        for (ApplicationInfo info : Cocos2dxActivity.getContext().getPackageManager().getInstalledApplications(0)) {
            if (((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                cpinfo.put(info.packageName);
            }
        }
        return cpinfo;
    }

}
