// Stand-in for the channel SDK's billing service: nothing can be paid here, so every order fails.
package com.tgameuc;

import android.app.Activity;

import com.tgameuc.entity.GameRoleInfo;
import com.tgameuc.entity.OrderInfo;

public class Payment {
    static Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    /** The role of the last order. */
    public GameRoleInfo roleInfo;

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
        Platform.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
    }
}
