/*
 * Drives SdkHelper against the channel SDK stubs, and each test starts from a freshly launched
 * game with its logs and toasts cleared. The stubs log their calls under the tags Sdk, Extend and
 * Lua. The tests compare those lines, the toasts and dialogs, and the objects the stubs keep.
 * SdkHelper's flags are static, so reset restores their starting values before every launch.
 */
package com.garvadex;

import static com.garvadex.LaunchTest.idle;
import static com.garvadex.LaunchTest.logs;
import static com.garvadex.LaunchTest.lua;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.garvadex.sdk.SdkHelper;
import com.tgameuc.Extend;
import com.tgameuc.Payment;
import com.tgameuc.Platform;
import com.tgameuc.User;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkHelperTest {
    /**
     * These are the role JSON keys that role() fills. setGameRoleInfo needs all 17, and each value
     * lands in a GameRoleInfo field of its own.
     */
    static final String[] ROLE_KEYS = {"serverIDStr", "serverName", "gameRoleName", "gameRoleID",
            "gameRoleBalanceStr", "vipLevelStr", "gameRoleLevelStr", "partyName", "roleCreateTimeStr",
            "partyId", "gameRoleGender", "gameRolePowerStr", "partyRoleId", "partyRoleName",
            "professionId", "profession", "friendlist"};

    ActivityController<AppActivity> game;

    @Before
    public void launchGame() {
        // The reset must come before the launch, because AppActivity's onCreate already calls into
        // SdkHelper.
        reset();
        game = LaunchTest.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvadex"));
        // Drops the log lines from the launch itself, so each test sees only its own calls.
        ShadowLog.clear();
    }

    /** SdkHelper's state is static: each test starts as the app does. */
    static void reset() {
        // These are the values the app starts with; if they stayed set, one test's init or flags
        // would carry into the next test.
        SdkHelper.isSetParamDid = SdkHelper.isQuickInitDid = SdkHelper.isInit = false;
        SdkHelper.isPerDid = true;
        ShadowLog.clear();
        ShadowToast.reset();
    }

    @Test
    public void lifecycleReachesSdkOnlyWhilePerDid() {
        assertEquals(game.get(), SdkHelper.appActivity);
        // restart() runs onRestart and then onStart, so four steps give five logged calls.
        game.pause().stop().restart().resume();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume"), logs("Sdk"));
        ShadowLog.clear();
        // With isPerDid false the lifecycle steps stop reaching the SDK, but new intents and
        // activity results still get through.
        SdkHelper.isPerDid = false;
        game.newIntent(new Intent("again"));
        shadowOf(game.get()).callOnActivityResult(1, 2, null);
        game.pause().stop().restart().stop().destroy();
        assertEquals(List.of("onNewIntent Intent { act=again }", "onActivityResult 1 2 null"), logs("Sdk"));
    }

    @Test
    public void initStartsOnceInEitherOrderAndShowsParamsOnChannel0() {
        // Init needs both the product values and onInitSDK; here setParam comes first and
        // onInitSDK starts the init.
        SdkHelper.setParam("code", "key");
        SdkHelper.onInitSDK();
        // On channel 0, the stub's default, a toast shows the product values; it is checked after
        // 500 ms of looper time.
        idle(500);
        assertEquals(List.of("init code key"), logs("Sdk"));
        assertTrue(SdkHelper.isInit);
        assertEquals("母包参数ProductCode:code\nProductKey:key", ShadowToast.getTextOfLatestToast());
        reset();
        // In the other order onInitSDK alone logs nothing, and init starts when setParam arrives.
        SdkHelper.onInitSDK();
        assertEquals(List.of(), logs("Sdk"));
        SdkHelper.setParam("code", "key");
        assertEquals(List.of("init code key"), logs("Sdk"));
    }

    @Test
    public void failedInitShowsToastExceptOnChannel24AndRetries() {
        // An empty product code makes the stub's init fail.
        SdkHelper.setParam("", "key");
        idle(300);
        assertTrue(ShadowToast.showedToast("抱歉,初始化失败啦！"));
        assertFalse(SdkHelper.isInit);
        // With the code filled in, the retry succeeds: 300 + 4700 = 5000 ms after setParam, init
        // has run again.
        SdkHelper.ProductCode = "code";
        idle(4700);
        assertTrue(SdkHelper.isInit);
        reset();
        // On channel 24 the failure brings no toast, checked over 6000 ms.
        Extend.getInstance().channelType = 24;
        SdkHelper.setParam("", "key");
        idle(6000);
        assertFalse(ShadowToast.showedToast("抱歉,初始化失败啦！"));
    }

    @Test
    public void loginAndSwitchSendLoginOk() {
        Extend.getInstance().extrasConfig.put("channelId", "9");
        SdkHelper.setParam("code", "key");
        SdkHelper.login();
        // The User stub treats the second login as an account switch, and that switch must also
        // send sdk_login_ok.
        SdkHelper.login();
        assertEquals(2, lua().size());
        for (String call : lua()) {
            // The arguments are two fresh UUIDs as uid and token, then "0-key", the user name, and
            // the channelId taken from the extras.
            assertTrue(call, call.matches("sdk_login_ok\\(\\[\"[-0-9a-f]{36}\",\"[-0-9a-f]{36}\",\"0-key\",\"guest\",\"9\"]\\)"));
        }
        assertFalse(lua().get(0).equals(lua().get(1)));
    }

    @Test
    public void loginBeforeInitStartsInitAgain() {
        // Init fails on the empty code and isInit stays false, so the later login must start init
        // again with the code that is now set.
        SdkHelper.setParam("", "key");
        idle(300);
        SdkHelper.ProductCode = "code";
        SdkHelper.login();
        // The first line has two spaces because the empty code sits between the activity and the
        // key.
        assertEquals(List.of("init  key", "init code key"), logs("Sdk"));
        assertTrue(SdkHelper.isInit);
    }

    @Test
    public void failedOrCancelledLoginSendsLoginCancel() {
        SdkHelper.setParam("code", "key");
        // Failure and cancel both turn into the same Lua call, with an empty argument array.
        Platform.getInstance().getLoginNotifier().onFailed("no", "");
        Platform.getInstance().getLoginNotifier().onCancel();
        assertEquals(List.of("sdk_login_cancel([])", "sdk_login_cancel([])"), lua());
    }

    @Test
    public void logoutWhenSignedInElseFails() {
        SdkHelper.setParam("code", "key");
        SdkHelper.login();
        ShadowLog.clear();
        // The first logout signs the guest out. The second finds no user, fails in the stub and
        // shows a toast.
        SdkHelper.logout();
        SdkHelper.logout();
        assertEquals(List.of("sdk_logout([])", "sdk_logout_failed([])"), lua());
        assertEquals("注销失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitByPlatformOrLocalDialog() {
        SdkHelper.setParam("code", "key");
        // When the channel is flagged as having its own exit dialog, the exit ends in
        // sdk_self_exit for Lua.
        Platform.getInstance().showExitDialog = true;
        SdkHelper.exit();
        assertEquals(List.of("sdk_self_exit([])"), lua());
        Platform.getInstance().showExitDialog = false;
        // Without that flag SdkHelper shows its own dialog and sends nothing more to Lua.
        SdkHelper.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("再玩会", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(1, lua().size());
    }

    static JSONObject role() throws Exception {
        JSONObject role = new JSONObject();
        for (String key : ROLE_KEYS) {
            // Each key holds its own name, so any stored value shows which key it came from.
            role.put(key, key);
        }
        return role;
    }

    @Test
    public void payHandsOrderAndRoleAndUnpaidAnswerReachesLua() throws Exception {
        SdkHelper.setParam("code", "key");
        JSONObject order = role().put("cpOrderID", "o1").put("goodsName", "gem").put("count", "x")
                .put("amount", 6).put("goodsIDStr", "g1").put("Ext", "e");
        SdkHelper.pay(order.toString());
        // The count "x" is not an integer, so the order stops before it reaches Payment and no
        // role is kept.
        assertNull(Payment.getInstance().roleInfo);
        SdkHelper.pay(order.put("count", 2).toString());
        // The Payment stub fails every order, and Lua gets the cpOrderID back.
        assertEquals(List.of("sdk_pay_failed([\"o1\"])"), lua());
        // Payment receives a role with 8 fields, fewer than the 17 that setGameRoleInfo passes.
        assertEquals(8, Payment.getInstance().roleInfo.fields.size());
    }

    @Test
    public void setGameRoleInfoHandsAllFieldsOrNothing() throws Exception {
        JSONObject role = role();
        role.remove("friendlist");
        SdkHelper.setGameRoleInfo(role.toString(), true);
        // With one key missing, User gets no role at all.
        assertNull(User.getInstance().gameRoleInfo);
        SdkHelper.setGameRoleInfo(role().toString(), true);
        assertEquals(new HashSet<>(Arrays.asList(ROLE_KEYS)),
                new HashSet<>(User.getInstance().gameRoleInfo.fields.values()));
        assertTrue(User.getInstance().isCreateRole);
    }

    @Test
    public void channelQueriesAnswerFromExtend() {
        // The stub's Extend fields are set directly, and each SdkHelper query must return them as
        // set; a type with no entry counts as unsupported.
        Extend.getInstance().channelType = 3;
        Extend.getInstance().extrasConfig.put("channelId", "9");
        Extend.getInstance().functions.put(5, "done");
        assertEquals(3, SdkHelper.getChannelType());
        assertEquals("9", SdkHelper.getExtrasConfig("channelId"));
        assertTrue(SdkHelper.isFunctionSupported(5));
        assertFalse(SdkHelper.isFunctionSupported(6));
        assertEquals("done", SdkHelper.callFunction(5));
    }

    @Test
    public void extensionCallsReachExtendWithActivityAndValues() {
        // logs() strips the activity that each Extend call receives, so only the call name and its
        // values are compared.
        SdkHelper.uploadNode("a", "b");
        SdkHelper.callPlugin(1, "a", "b", "c", "d");
        SdkHelper.callFunctionWithParams(2);
        SdkHelper.callFunctionWithParams1(3, "a");
        // callFunctionWithParams passes no values, and each numbered variant passes as many values
        // as its number.
        SdkHelper.callFunctionWithParams2(4, "a", "b");
        SdkHelper.callFunctionWithParams3(5, "a", "b", "c");
        SdkHelper.callFunctionWithParams4(6, "a", "b", "c", "d");
        assertEquals(List.of("uploadNode a b", "callPlugin 1 a b c d", "callFunctionWithParams 2",
                "callFunctionWithParams 3 a", "callFunctionWithParams 4 a b", "callFunctionWithParams 5 a b c",
                "callFunctionWithParams 6 a b c d"), logs("Extend"));
    }
}
