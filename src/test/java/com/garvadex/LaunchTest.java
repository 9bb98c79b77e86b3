package com.garvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.tgameuc.GameSplashActivity;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Opens the splash with the intent and lets it give way to AppActivity, as the system would. */
    static ActivityController<AppActivity> launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    static List<String> lua() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lua")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void launcherOpensSplashThenGameWithoutDeepLink() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvadex");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        launch(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(new ArrayList<String>(), lua());
    }

    @Test
    public void deepLinkReachesLuaAfter5000Ms() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("garvadex://shop/item?id=7"));
        intent.setPackage("com.garvadex");
        intent = new Intent(intent).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.getComponentName());
        long created = SystemClock.uptimeMillis();
        launch(intent);
        // Showing an activity moves the clock on by a frame or so: count from the splash's creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
        assertEquals(new ArrayList<String>(), lua());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // org.json writes "/" as "\/"; both read back as "/".
        assertEquals(List.of("game.deeplink([\"garvadex\",\"shop\",\"\\/item\",\"id=7\"])"), lua());
    }
}
