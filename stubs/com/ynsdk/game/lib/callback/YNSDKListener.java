// Stand-in for the Yiniu channel SDK, which can't be had here: the listener it answers through.
package com.ynsdk.game.lib.callback;

public interface YNSDKListener {
    void onInitSuccess();

    void onInitFail(String msg);

    void onLoginSuccess(String msg);

    void onLoginCancel();

    void onLoginFail();

    void onPaySuccess();

    void onPayCancel();

    void onPayFail();

    void onExitGame();

    void onLogoutSuccess();
}
