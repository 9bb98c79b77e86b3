// Stand-in for the channel SDK's login callback.
package com.tgameuc.notifier;

import com.tgameuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo info);

    void onFailed(String message, String trace);

    void onCancel();
}
