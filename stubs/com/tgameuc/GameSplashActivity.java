// Stand-in for the channel SDK's splash: a plain full-screen view in the game's colour for a short
// while, then onSplashStop.
package com.tgameuc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public abstract class GameSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1500;

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        Log.d("Splash", "shown");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("Splash", "stop");
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }
}
