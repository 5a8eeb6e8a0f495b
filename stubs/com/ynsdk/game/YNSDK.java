// Stand-in for the Yiniu channel SDK, a sign-in and billing service that can't be had here. It signs
// in without asking, never charges (every payment fails, unpaid) and keeps the last call it received.
package com.ynsdk.game;

import android.app.Activity;
import android.content.Intent;

import com.ynsdk.game.bean.YNSDKPayInfo;
import com.ynsdk.game.bean.YNSDKRoleInfo;
import com.ynsdk.game.lib.callback.YNSDKListener;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * A single shared instance answers through the listener from setYNGameListener, which must be set
 * before initSDK, login, pay or exitGame, or they throw NullPointerException; login gives one user
 * id per process with a fresh session id each call, and role and pay calls keep their argument.
 */
public class YNSDK {
    private static final YNSDK INSTANCE = new YNSDK();
    private final String userId = UUID.randomUUID().toString();
    private YNSDKListener listener;
    public String lastCall;
    public YNSDKRoleInfo lastRole;
    public YNSDKPayInfo lastPay;

    public static YNSDK getInstance() {
        return INSTANCE;
    }

    public void setYNGameListener(YNSDKListener listener) {
        this.listener = listener;
    }

    public void initSDK(Activity act) {
        lastCall = "initSDK";
        if (act == null) {
            listener.onInitFail("no activity");
        } else {
            listener.onInitSuccess();
        }
    }

    public void login(Activity act) {
        lastCall = "login";
        listener.onLoginSuccess(new JSONObject(Map.of("userid", userId,
                "sessionid", UUID.randomUUID().toString())).toString());
    }

    public void pay(Activity act, YNSDKPayInfo payInfo) {
        lastCall = "pay";
        lastPay = payInfo;
        listener.onPayFail();
    }

    public void exitGame(Activity act) {
        lastCall = "exitGame";
        listener.onExitGame();
    }

    public void enterGame(Activity act, YNSDKRoleInfo roleInfo) {
        role("enterGame", roleInfo);
    }

    public void createRole(Activity act, YNSDKRoleInfo roleInfo) {
        role("createRole", roleInfo);
    }

    public void levelChange(Activity act, YNSDKRoleInfo roleInfo) {
        role("levelChange", roleInfo);
    }

    public void roleExit(Activity act, YNSDKRoleInfo roleInfo) {
        role("roleExit", roleInfo);
    }

    private void role(String call, YNSDKRoleInfo roleInfo) {
        lastCall = call;
        lastRole = roleInfo;
    }

    public void onPause(Activity act) {
        lastCall = "onPause";
    }

    public void onResume(Activity act) {
        lastCall = "onResume";
    }

    public void onStart(Activity act) {
        lastCall = "onStart";
    }

    public void onStop(Activity act) {
        lastCall = "onStop";
    }

    public void onNewIntent(Intent intent, Activity act) {
        lastCall = "onNewIntent";
    }

    public void onRestart(Activity act) {
        lastCall = "onRestart";
    }

    public void onDestroy(Activity act) {
        lastCall = "onDestroy";
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        lastCall = "onActivityResult";
    }
}
