// Stand-in for the cocos2d-x Lua bridge: there are no Lua scripts here, so each call is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d("Lua", luaFunctionName + "(" + value + ")");
        return 0;
    }
}
