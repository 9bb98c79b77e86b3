// Stand-in for the cocos2d-x engine's activity: no engine or GL thread here, only a plain view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(new View(this));
    }

    // There is no GL thread: the runnable runs on the main thread.
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
