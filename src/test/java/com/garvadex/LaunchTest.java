/*
 * Tests the launch path: the launcher or a deep link opens SplashActivity, which starts
 * AppActivity after the splash and finishes. A deep link then reaches Lua as game.deeplink 5000 ms
 * after the splash was created. The helpers here move the main looper's clock and read the Log
 * lines that the stubs write, and the other tests reuse them.
 */
package com.garvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.garvadex.sdk.SdkHelper;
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
        // setup() takes the splash through create, start and resume, and the splash schedules its
        // own end SPLASH_MILLIS later.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(GameSplashActivity.SPLASH_MILLIS);
        // Robolectric records the started intent instead of launching it, so AppActivity is built
        // from that intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    /** The calls logged under the tag, without the game activity that they name. */
    static List<String> logs(String tag) {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Sdk.log puts the activity's toString right after the call name, so "onPause
            // <activity>" becomes "onPause", and any values after it are kept.
            calls.add(item.msg.replace(" " + SdkHelper.appActivity, ""));
        }
        return calls;
    }

    static List<String> lua() {
        return logs("Lua");
    }

    static void idle(long millis) {
        // Runs each main-looper task that falls due within the given time, moving the fake clock
        // on by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherOpensSplashThenGameWithoutDeepLink() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvadex");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        launch(intent);
        // A whole minute without a deep link must bring no Lua call at all.
        idle(60000);
        assertEquals(List.of(), lua());
    }

    @Test
    public void deepLinkReachesLuaAfter5000Ms() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("garvadex://shop/item?id=7"));
        intent.setPackage("com.garvadex");
        intent = new Intent(intent).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.getComponentName());
        // The 5000 ms deadline is counted from here, just before the splash is created.
        long created = SystemClock.uptimeMillis();
        launch(intent);
        // Showing an activity moves the clock on by a frame or so: count from the splash's creation.
        idle(created + 4999 - SystemClock.uptimeMillis());
        assertEquals(List.of(), lua());
        // At the 5000th ms Lua gets the scheme, host, path and query as separate strings.
        idle(1);
        // org.json writes "/" as "\/"; both read back as "/".
        assertEquals(List.of("game.deeplink([\"garvadex\",\"shop\",\"\\/item\",\"id=7\"])"), lua());
    }
}
