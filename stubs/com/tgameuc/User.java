// Stand-in for the channel SDK's sign-in service: no accounts here, each login signs in a new guest.
package com.tgameuc;

import android.app.Activity;

import com.tgameuc.entity.GameRoleInfo;
import com.tgameuc.entity.UserInfo;

import java.util.UUID;

public class User {
    static User instance = new User();

    UserInfo current;
    public GameRoleInfo gameRoleInfo;
    public boolean isCreateRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Platform platform = Platform.getInstance();
        if (!Sdk.getInstance().initialized) {
            platform.loginNotifier.onFailed("the SDK is not initialised", "");
            return;
        }
        boolean switching = current != null;
        current = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "guest");
        if (switching) {
            platform.switchAccountNotifier.onSuccess(current);
        } else {
            platform.loginNotifier.onSuccess(current);
        }
    }

    public void logout(Activity activity) {
        if (current == null) {
            Platform.getInstance().logoutNotifier.onFailed("not signed in", "");
            return;
        }
        current = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        gameRoleInfo = roleInfo;
        this.isCreateRole = isCreateRole;
    }
}
