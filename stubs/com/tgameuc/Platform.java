// Stand-in for the channel SDK's platform: it keeps the game's callbacks and display settings.
package com.tgameuc;

import com.tgameuc.notifier.ExitNotifier;
import com.tgameuc.notifier.InitNotifier;
import com.tgameuc.notifier.LoginNotifier;
import com.tgameuc.notifier.LogoutNotifier;
import com.tgameuc.notifier.PayNotifier;
import com.tgameuc.notifier.SwitchAccountNotifier;

public class Platform {
    static Platform instance = new Platform();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    boolean isLandScape;
    /** Whether the channel shows an exit dialog of its own. */
    public boolean showExitDialog = false;

    public static Platform getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public void setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
    }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }
}
