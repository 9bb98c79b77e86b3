/*
 * Forwards a call to a Lua global function: the string arguments go as one JSON array text, and
 * the call runs later on the GL thread through the Lua bridge, which is found by reflection.
 */
package com.garvadex;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;

import java.util.Arrays;

public class ReflectionHelper {

    /**
     * Calls the Lua global function with one string, the JSON array of args, on the GL thread.
     */
    public static void callLua(final String function, String... args) {
        final String value = new JSONArray(Arrays.asList(args)).toString();
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Class.forName("org.cocos2dx.lib.Cocos2dxLuaJavaBridge")
                            .getMethod("callLuaGlobalFunctionWithString", String.class, String.class)
                            .invoke(null, function, value);
                } catch (Exception e) {
                    // A failure in the lookup or the call is only printed, and the caller is never
                    // told.
                    e.printStackTrace();
                }
            }
        });
    }
}
