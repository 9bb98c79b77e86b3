/*
 * Bridges the Lua game to a channel SDK: static methods called from game code forward login,
 * logout, payment, role reporting, exit, extension and lifecycle calls to SDK singletons, and
 * notifiers registered before init send results back to Lua through ReflectionHelper.callLua. Most
 * calls use the activity saved by onCreate, so onCreate must run first. Init needs both onInitSDK
 * and setParam, and whichever comes second triggers it. Flags keep init to one attempt until a
 * failure or a login before init succeeded clears them and forces a retry.
 */
package com.garvadex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.garvadex.ReflectionHelper;
import com.tgameuc.Extend;
import com.tgameuc.Payment;
import com.tgameuc.Platform;
import com.tgameuc.Sdk;
import com.tgameuc.User;
import com.tgameuc.entity.GameRoleInfo;
import com.tgameuc.entity.OrderInfo;
import com.tgameuc.entity.UserInfo;
import com.tgameuc.notifier.ExitNotifier;
import com.tgameuc.notifier.InitNotifier;
import com.tgameuc.notifier.LoginNotifier;
import com.tgameuc.notifier.LogoutNotifier;
import com.tgameuc.notifier.PayNotifier;
import com.tgameuc.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkHelper {
    /**
     * Saved by onCreate and passed to most SDK calls; it is null before then.
     */
    public static AppActivity appActivity = null;
    /**
     * Set by setParam; the key is also built into the account string sent to Lua on login.
     */
    public static String ProductCode = "";
    public static String ProductKey = "";
    /**
     * Init cannot start until setParam has set this.
     */
    public static boolean isSetParamDid = false;
    /**
     * Blocks a second init; cleared five seconds after an init failure and by a login before init
     * succeeded.
     */
    public static boolean isQuickInitDid = false;
    /**
     * Gates most lifecycle forwarding; it starts true and nothing in this class changes it.
     */
    public static boolean isPerDid = true;
    public static String Tag = "SdkHelper";
    /**
     * Set by the init notifier; login reaches the SDK login only while this is true.
     */
    public static boolean isInit = false;

    public static void onCreate(AppActivity ac) {
        appActivity = ac;
        try {
            // Passes false to the platform's landscape setting; catching Throwable lets SDK
            // creation below still run if that call throws.
            Platform.getInstance().setIsLandScape(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Sdk.getInstance().onCreate(appActivity);
    }

    public static void onInitSDK() {
        // One half of the two-step init; it does nothing until setParam has also run.
        tryInitQKParam();
    }

    static void tryInitQKParam() {
        // With setParam first and onInitSDK second, the first call finds isSetParamDid false and
        // returns, and the second inits; any later call finds isQuickInitDid true and skips.
        if (isSetParamDid && !isQuickInitDid) {
            // Notifiers go in before init so the init result callback is already registered when
            // the SDK reports.
            setQuickNotifier();
            Sdk.getInstance().init(appActivity, ProductCode, ProductKey);
            isQuickInitDid = true;

            // Only for channel type 0, a toast shows the product code and key half a second after
            // init starts.
            if (Extend.getInstance().getChannelType() == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Cocos2dxActivity.getContext(), "母包参数ProductCode:" + ProductCode + "\n" + "ProductKey:" + ProductKey, Toast.LENGTH_LONG).show();
                    }
                }, 500);
            }
        }
    }

    public static void setParam(String pCode, String pKey) {
        ProductCode = pCode;
        ProductKey = pKey;
        isSetParamDid = true;
        tryInitQKParam();
    }

    /**
     * Sets every platform notifier again on each init attempt, so retries re-register the same
     * handlers.
     */
    public static void setQuickNotifier() {

        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // 初始化SDK成功回调
                // 初始化完毕后就可以调用登陆接口
                isInit = true;
            }

            @Override
            public void onFailed(String message, String trace) {
                // 初始化SDK失败回调
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Extend.getInstance().getChannelType() != 24) // 渠道24不提示
                        {
                            Toast.makeText(Cocos2dxActivity.getContext(), "抱歉,初始化失败啦！", Toast.LENGTH_LONG).show();
                        }
                        isInit = false;
                    }
                }, 300);

                // Five seconds later init is tried again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The flag must be cleared because tryInitQKParam skips init while it is
                        // set; each further failure schedules another retry, so this repeats until
                        // init succeeds.
                        isQuickInitDid = false;
                        tryInitQKParam();
                    }
                }, 5000);
            }
        });

        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                if (info != null) {
                    // The account argument joins channel type and product key with a hyphen:
                    // channel 5 with key abc gives 5-abc. The channel id comes from the SDK extras
                    // config.
                    ReflectionHelper.callLua("sdk_login_ok", info.getUID(), info.getToken(),
                            Extend.getInstance().getChannelType() + "-" + ProductKey, info.getUserName(), getExtrasConfig("channelId"));
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                // 登陆失败
                ReflectionHelper.callLua("sdk_login_cancel");
            }

            @Override
            public void onCancel() {
                // 登陆取消
                ReflectionHelper.callLua("sdk_login_cancel");
            }
        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                ReflectionHelper.callLua("sdk_logout");
            }

            @Override
            public void onFailed(String message, String trace) {
                ReflectionHelper.callLua("sdk_logout_failed");
                // Lua is told about the failure first, then a toast is shown.
                Toast.makeText(Cocos2dxActivity.getContext(), "注销失败!", Toast.LENGTH_LONG).show();

            }
        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                // A switched account goes through the same sdk_login_ok path as a fresh login, so
                // Lua treats it as a new login; switch failure and cancel are ignored.
                if (info != null) {
                    ReflectionHelper.callLua("sdk_login_ok", info.getUID(), info.getToken(),
                            Extend.getInstance().getChannelType() + "-" + ProductKey, info.getUserName(), getExtrasConfig("channelId"));
                }
            }

            @Override
            public void onFailed(String message, String trace) {
            }

            @Override
            public void onCancel() {
            }
        });

        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams)
            {
                ReflectionHelper.callLua("sdk_pay_ok", sdkOrderID, cpOrderID, extrasParams);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                // Only the cp order id reaches Lua on failure or cancel; the message and trace are
                // dropped.
                ReflectionHelper.callLua("sdk_pay_failed", cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                ReflectionHelper.callLua("sdk_pay_cancel", cpOrderID);
            }
        });

        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Tells Lua the SDK's exit flow succeeded; exit failure is ignored.
                ReflectionHelper.callLua("sdk_self_exit");
            }

            @Override
            public void onFailed(String message, String trace) {
            }
        });
    }

    // 登录
    public static void login() {
        // Before init succeeds, login re-attempts init instead of logging in, so the caller must
        // call login again after init succeeds.
        if (isInit) {
            User.getInstance().login(appActivity);
        } else {
            isQuickInitDid = false;
            tryInitQKParam();
        }
    }

    // 注销
    public static void logout() {
        User.getInstance().logout(appActivity);
    }

    // 退出
    public static void exit() {
        // When the platform shows its own exit dialog, exit is handed to the SDK; otherwise a
        // local dialog asks for confirmation, its positive button ends the process and its
        // negative button only closes the dialog.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(appActivity);
        } else {
            new AlertDialog.Builder((Activity) Cocos2dxActivity.getContext()).setTitle("退出").setMessage("确定退出吗？")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            System.exit(0);
                        }
                    }).setNegativeButton("再玩会", null).show();
        }
    }

    // 获取渠道名ID
    public static int getChannelType() {
        return Extend.getInstance().getChannelType();
    }

    // 统计数据上传设置
    public static void uploadNode(String val1, String val2) {
        Extend.getInstance().uploadNode(appActivity, val1, val2);
    }

    // 额外参数获取
    public static String getExtrasConfig(String key) {
        return Extend.getInstance().getExtrasConfig(key);
    }

    // 检测函数是否支持
    public static boolean isFunctionSupported(int type) {
        return Extend.getInstance().isFunctionSupported(type);
    }

    public static String callFunction(int type) {
        return Extend.getInstance().callFunction(appActivity, type);
    }

    // 设置角色信息
    public static void setGameRoleInfo(String jsonData, boolean flag) {
        try {
            // getString throws JSONException for any missing key, so one absent field skips the
            // whole role report and the error is only printed.
            JSONObject jsonObjectRole = new JSONObject(jsonData);
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(jsonObjectRole.getString("serverIDStr"));
            roleInfo.setServerName(jsonObjectRole.getString("serverName"));
            roleInfo.setGameRoleName(jsonObjectRole.getString("gameRoleName"));
            roleInfo.setGameRoleID(jsonObjectRole.getString("gameRoleID"));
            roleInfo.setGameBalance(jsonObjectRole.getString("gameRoleBalanceStr"));
            roleInfo.setVipLevel(jsonObjectRole.getString("vipLevelStr"));
            roleInfo.setGameUserLevel(jsonObjectRole.getString("gameRoleLevelStr"));
            roleInfo.setPartyName(jsonObjectRole.getString("partyName"));
            roleInfo.setRoleCreateTime(jsonObjectRole.getString("roleCreateTimeStr"));
            roleInfo.setPartyId(jsonObjectRole.getString("partyId"));
            roleInfo.setGameRoleGender(jsonObjectRole.getString("gameRoleGender"));
            roleInfo.setGameRolePower(jsonObjectRole.getString("gameRolePowerStr"));
            roleInfo.setPartyRoleId(jsonObjectRole.getString("partyRoleId"));
            roleInfo.setPartyRoleName(jsonObjectRole.getString("partyRoleName"));
            roleInfo.setProfessionId(jsonObjectRole.getString("professionId"));
            roleInfo.setProfession(jsonObjectRole.getString("profession"));
            roleInfo.setFriendlist(jsonObjectRole.getString("friendlist"));
            // The flag is passed to the SDK unchanged.
            User.getInstance().setGameRoleInfo(appActivity, roleInfo, flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // 支付
    public static void pay(String jsonDataOrder) {
        try {
            // Role fields come from the same JSON object as the order. count and amount must
            // convert to int and double, or the getInt and getDouble calls throw and no payment
            // starts.
            JSONObject jsonObjectOrder = new JSONObject(jsonDataOrder);
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(jsonObjectOrder.getString("serverIDStr"));
            roleInfo.setServerName(jsonObjectOrder.getString("serverName"));
            roleInfo.setGameRoleName(jsonObjectOrder.getString("gameRoleName"));
            roleInfo.setGameRoleID(jsonObjectOrder.getString("gameRoleID"));
            roleInfo.setGameUserLevel(jsonObjectOrder.getString("gameRoleLevelStr"));
            roleInfo.setVipLevel(jsonObjectOrder.getString("vipLevelStr"));
            roleInfo.setGameBalance(jsonObjectOrder.getString("gameRoleBalanceStr"));
            roleInfo.setPartyName(jsonObjectOrder.getString("partyName"));

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(jsonObjectOrder.getString("cpOrderID"));
            orderInfo.setGoodsName(jsonObjectOrder.getString("goodsName"));
            orderInfo.setCount(jsonObjectOrder.getInt("count"));
            orderInfo.setAmount(jsonObjectOrder.getDouble("amount"));
            orderInfo.setGoodsID(jsonObjectOrder.getString("goodsIDStr"));
            // The Ext value becomes the order's extras params.
            orderInfo.setExtrasParams(jsonObjectOrder.getString("Ext"));

            Payment.getInstance().pay(appActivity, orderInfo, roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    // 以下为扩展函数

    public static void callPlugin(int type, String val1, String val2, String val3, String val4) {
        // Extension calls use the current Cocos2d-x context cast to Activity rather than the saved
        // appActivity.
        Extend.getInstance().callPlugin((Activity) Cocos2dxActivity.getContext(), type, val1, val2, val3, val4);
    }

    public static void callFunctionWithParams(int type) {
        // The numbered variants differ only in how many extra arguments they pass to the same
        // extension call.
        Extend.getInstance().callFunctionWithParams((Activity) Cocos2dxActivity.getContext(), type);
    }

    public static void callFunctionWithParams1(int type, Object val1) {
        Extend.getInstance().callFunctionWithParams((Activity) Cocos2dxActivity.getContext(), type, val1);
    }

    public static void callFunctionWithParams2(int type, Object val1, Object val2) {
        Extend.getInstance().callFunctionWithParams((Activity) Cocos2dxActivity.getContext(), type, val1, val2);
    }

    public static void callFunctionWithParams3(int type, Object val1, Object val2, Object val3) {
        Extend.getInstance().callFunctionWithParams((Activity) Cocos2dxActivity.getContext(), type, val1, val2, val3);
    }

    public static void callFunctionWithParams4(int type, Object val1, Object val2, Object val3, Object val4) {
        Extend.getInstance().callFunctionWithParams((Activity) Cocos2dxActivity.getContext(), type, val1, val2, val3,
                val4);
    }

    // 以下为sdk生命周期函数设置

    public static void onStart() {
        // Lifecycle forwarding runs only while isPerDid is true.
        if (isPerDid) {
            Sdk.getInstance().onStart(appActivity);
        }
    }

    public static void onRestart() {
        if (isPerDid) {
            Sdk.getInstance().onRestart(appActivity);
        }
    }

    public static void onPause() {
        if (isPerDid) {
            Sdk.getInstance().onPause(appActivity);
        }
    }

    public static void onResume() {
        if (isPerDid) {
            Sdk.getInstance().onResume(appActivity);
        }
    }

    public static void onStop() {
        if (isPerDid) {
            // onStop and onDestroy catch Throwable, so SDK errors during teardown are only printed
            // and do not reach the activity.
            try {
                Sdk.getInstance().onStop(appActivity);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void onDestroy() {
        if (isPerDid) {
            try {
                Sdk.getInstance().onDestroy(appActivity);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void onNewIntent(Intent data) {
        // Forwarded whatever isPerDid holds, with errors only printed.
        try {
            Sdk.getInstance().onNewIntent(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Not wrapped in try and not gated by isPerDid, so an SDK exception reaches the caller.
        Sdk.getInstance().onActivityResult(appActivity, requestCode, resultCode, data);
    }

}
