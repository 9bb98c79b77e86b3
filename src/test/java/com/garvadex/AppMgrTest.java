/*
 * Checks AppMgr's three package lists against Robolectric's package manager. The game is launched
 * first so that its own process is running, then one user app and one system app are installed,
 * and each list is compared as JSON text.
 */
package com.garvadex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppMgrTest {
    /**
     * Registers a fake package whose ApplicationInfo carries the given flags, and those flags
     * decide whether it lands in the user list or the system list.
     */
    static void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsRunningProcessesAndInstalledAppsBySystemFlag() {
        LaunchTest.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvadex"));
        install("com.example.user", 0);
        install("com.example.sys", ApplicationInfo.FLAG_SYSTEM);
        assertEquals("[\"com.garvadex\"]", AppMgr.getRunningAppProcesses().toString());
        // The game's own package counts as an installed user app and comes first.
        assertEquals("[\"com.garvadex\",\"com.example.user\"]", AppMgr.getInstalledApps().toString());
        assertEquals("[\"com.example.sys\"]", AppMgr.getInstalledSysApps().toString());
    }
}
