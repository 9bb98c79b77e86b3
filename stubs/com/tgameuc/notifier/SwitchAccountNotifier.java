// Stand-in for the channel SDK's account switch callback.
package com.tgameuc.notifier;

import com.tgameuc.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo info);

    void onFailed(String message, String trace);

    void onCancel();
}
