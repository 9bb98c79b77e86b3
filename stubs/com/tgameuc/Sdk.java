// Stand-in for the channel SDK's entry point: init checks the product values, and every call is
// logged under the tag "Sdk".
package com.tgameuc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
    static Sdk instance = new Sdk();

    boolean initialized = false;

    public static Sdk getInstance() {
        return instance;
    }

    static void log(String tag, String call, Object... values) {
        StringBuilder line = new StringBuilder(call);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.d(tag, line.toString());
    }

    public void init(Activity activity, String productCode, String productKey) {
        log("Sdk", "init", activity, productCode, productKey);
        initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        if (initialized) {
            Platform.getInstance().initNotifier.onSuccess();
        } else {
            Platform.getInstance().initNotifier.onFailed("product code and key are required", "");
        }
    }

    public void exit(Activity activity) {
        log("Sdk", "exit", activity);
        Platform.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        log("Sdk", "onCreate", activity);
    }

    public void onStart(Activity activity) {
        log("Sdk", "onStart", activity);
    }

    public void onRestart(Activity activity) {
        log("Sdk", "onRestart", activity);
    }

    public void onPause(Activity activity) {
        log("Sdk", "onPause", activity);
    }

    public void onResume(Activity activity) {
        log("Sdk", "onResume", activity);
    }

    public void onStop(Activity activity) {
        log("Sdk", "onStop", activity);
    }

    public void onDestroy(Activity activity) {
        log("Sdk", "onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        log("Sdk", "onNewIntent", intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("Sdk", "onActivityResult", activity, requestCode, resultCode, data);
    }
}
