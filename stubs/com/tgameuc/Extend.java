// Stand-in for the channel SDK's extensions: channel values kept in fields, and each extension
// call logged under the tag "Extend".
package com.tgameuc;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class Extend {
    static Extend instance = new Extend();

    public int channelType = 0;
    public final Map<String, String> extrasConfig = new HashMap<>();
    /** The channel's functions by type, with the answer that callFunction gives. */
    public final Map<Integer, String> functions = new HashMap<>();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getExtrasConfig(String key) {
        return extrasConfig.get(key);
    }

    public boolean isFunctionSupported(int type) {
        return functions.containsKey(type);
    }

    public String callFunction(Activity activity, int type) {
        return functions.get(type);
    }

    public void uploadNode(Activity activity, String val1, String val2) {
        Sdk.log("Extend", "uploadNode", activity, val1, val2);
    }

    public void callPlugin(Activity activity, int type, String val1, String val2, String val3, String val4) {
        Sdk.log("Extend", "callPlugin", activity, type, val1, val2, val3, val4);
    }

    public void callFunctionWithParams(Activity activity, int type, Object... values) {
        Sdk.log("Extend", "callFunctionWithParams " + activity + " " + type, values);
    }
}
