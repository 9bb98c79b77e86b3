/*
 * Collects process and package names from Android system services reached through the Cocos2d-x
 * activity context and returns them as JSON arrays of strings. The two installed-app lists come
 * from one package manager query, split by the system flag, so together they cover every installed
 * package.
 */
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
        return putInstalled(new JSONArray(), false);

    }

    public static JSONArray getInstalledSysApps() {
        return putInstalled(new JSONArray(), true);
    }

    static JSONArray putInstalled(JSONArray apps, boolean system) {
        for (ApplicationInfo info : Cocos2dxActivity.getContext().getPackageManager().getInstalledApplications(0)) {
            // Keeps a package only when the presence of FLAG_SYSTEM matches the requested kind;
            // with system=false, a package whose flags lack that bit is kept.
            if (((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                apps.put(info.packageName);
            }
        }
        return apps;
    }

}
