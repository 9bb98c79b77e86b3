package com.garvadex;

import org.json.JSONArray;

/**
 * Each method here always returns a new, empty JSONArray, so callers never receive entries.
 */
public class AppMgr {


    public static JSONArray getRunningAppProcesses() {
        JSONArray apps = new JSONArray();
        return apps;
    }

    public static JSONArray getInstalledApps() {
        JSONArray cpinfo = new JSONArray();
        return cpinfo;

    }

    public static JSONArray getInstalledSysApps() {
        JSONArray cpinfo = new JSONArray();
        return cpinfo;
    }

}
