/*
 * Splash screen that saves the parts of any deep-link URI it was launched with and opens the game
 * activity when the splash ends. Five seconds after creation it forwards those parts to the Lua
 * function game.deeplink.
 */
package com.garvadex;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.tgameuc.GameSplashActivity;

import org.cocos2dx.lua.AppActivity;

public class SplashActivity extends GameSplashActivity {

    /**
     * Each part starts empty, so when no URI arrived the delayed length check sends nothing.
     */
    private String scheme = "";
    private String host = "";
    private String path = "";
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null){
            scheme = uri.getScheme();
            host = uri.getHost();
            path = uri.getPath();
            query = uri.getQuery();
        }

        // The delay runs on this thread's looper apart from the splash ending, so the Lua call can
        // come after the game activity has started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scheme.length() > 0) {
                    ReflectionHelper.callLua("game.deeplink", scheme, host, path, query);
                }
            }
        }, 5000);
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }


    /**
     * 当闪屏结束时会回调这个方法
     */
    @Override
    public void onSplashStop() {
        // Starting AppActivity before finish() keeps the splash out of the back stack once the
        // game screen opens.
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

}
