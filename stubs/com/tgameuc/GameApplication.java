// Stand-in for the channel SDK's application: the SDK starts afresh with each application.
package com.tgameuc;

import android.app.Application;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Platform.instance = new Platform();
        Sdk.instance = new Sdk();
        User.instance = new User();
        Payment.instance = new Payment();
        Extend.instance = new Extend();
    }
}
