/*
 * Connects the YNSDK game SDK to the SingleSDK channel interface. Each request from the game
 * (init, login, buy, exit) stores its IDispatcherCb in a field and passes the work to the YNSDK
 * singleton. YNSDK answers through the YNSDKListener methods implemented here, which complete the
 * stored callback with a numeric result code. Role data cached by uploadUserData is reused by
 * logout and buy. init must run first, because it registers this object as the SDK listener. Each
 * listener method reports to the callback of the most recent matching request.
 */
package prj.chameleon.yiniu;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ijunhai.sdk.common.util.Log;
import com.ynsdk.game.YNSDK;
import com.ynsdk.game.bean.YNSDKPayInfo;
import com.ynsdk.game.bean.YNSDKRoleInfo;
import com.ynsdk.game.lib.callback.YNSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class YiniuChannelAPI extends SingleSDK implements YNSDKListener {

    /**
     * Set by init, then completed with 0 by onInitSuccess or with 8 by onInitFail.
     */
    private IDispatcherCb initCb;
    /**
     * Null until login runs. It is completed with 0 and a login JSON on success, and with 4 on
     * either cancel or failure.
     */
    private IDispatcherCb loginCb;
    /**
     * Completed with 0 on success, 12 on cancel and 11 on failure, including the early failure
     * inside buy.
     */
    private IDispatcherCb payCb;
    private IDispatcherCb exitCb;
    /**
     * Holds the latest role data from uploadUserData. While it is null, logout skips roleExit and
     * buy fails at once.
     */
    private UserUploadParam uploadParams;

    /**
     * Copies the channel config key RATE into config.rate, which buy later sends as pay.ratio. If
     * the key is missing, the JSONException is only printed and config.rate keeps whatever value
     * it had.
     */
    @Override
    public void initCfg() {
        super.initCfg();
        try {
            config.rate = getConfigJson().getString("RATE");
            Log.d("亿牛 商品兑换比率rate : " + config.rate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Activity act, boolean isDebug, IDispatcherCb cb) {
        Log.d("yiniu init");
        initCb = cb;
        // The listener is registered before initSDK so that the init result callbacks reach this
        // object.
        YNSDK.getInstance().setYNGameListener(this);
        YNSDK.getInstance().initSDK(act);
    }

    @Override
    public void login(Activity act, IDispatcherCb cb, IAccountActionListener accountActionListener) {
        Log.d("yiniu login");
        super.login(act, cb, accountActionListener);
        loginCb = cb;
        YNSDK.getInstance().login(act);
    }

    @Override
    public void logout(Activity act, IDispatcherCb cb) {
        Log.d("yiniu logout");
        // logout reports role exit to the SDK only when role data is cached. It always completes
        // cb with 22 straight away, without waiting for any SDK callback.
        if (uploadParams != null) {
            YNSDKRoleInfo roleInfo = new YNSDKRoleInfo();
            roleInfo.serverId = uploadParams.getServerId();
            roleInfo.serverName = uploadParams.getServerName();
            roleInfo.roleId = uploadParams.getRoleId();
            roleInfo.roleName = uploadParams.getRoleName();
            roleInfo.roleLevel = uploadParams.getRoleLevel();
            // roleType is always the fixed text "无", and an empty or null party name gets the same
            // text.
            roleInfo.roleType = "无";
            if (TextUtils.isEmpty(uploadParams.getPartyName())) {
                roleInfo.partyName = "无";
            } else {
                roleInfo.partyName = uploadParams.getPartyName();
            }
            // Numeric values become strings, so VIP level 3 is sent as "3".
            roleInfo.vipLevel = String.valueOf(uploadParams.getVipLevel());
            roleInfo.balance = String.valueOf(uploadParams.getBalance());
            roleInfo.roleCTime = uploadParams.getRoleCreateTime();
            roleInfo.rolechangeTime = uploadParams.getRoleUpdateTime();
            YNSDK.getInstance().roleExit(act, roleInfo);
            Log.d("yiniu logout success");
        }
        cb.onFinished(22, null);
    }

    @Override
    public void buy(Activity act, PayParam jhPayParam, IDispatcherCb cb) {
        super.buy(act, jhPayParam, cb);
        Log.d("yiniu buy");
        // payCb is stored before the uploadParams check, so the early onPayFail below completes
        // this call's callback.
        payCb = cb;

        YNSDKPayInfo pay = new YNSDKPayInfo();
        pay.orderId = jhPayParam.getOrderId();
        // The SDK amount is the real pay money, not a list price.
        pay.amount = jhPayParam.getRealPayMoney();
        pay.productId = jhPayParam.getProductID();
        pay.productName = jhPayParam.getProductName();
        pay.productDesc = jhPayParam.getPayInfo();

        // Role fields come from uploadParams, which is set only by uploadUserData with an action
        // type other than 4; without it the purchase fails with code 11.
        if (uploadParams == null) {
            onPayFail();
            return;
        }
        pay.roleLevel = uploadParams.getRoleLevel();
        pay.roleId = uploadParams.getRoleId();
        pay.roleName = uploadParams.getRoleName();
        pay.serverId = uploadParams.getServerId();
        pay.serverName = uploadParams.getServerName();
        // currencyName reuses the product name.
        pay.currencyName = jhPayParam.getProductName();
        pay.vipLevel = String.valueOf(uploadParams.getVipLevel());
        pay.balance = String.valueOf(uploadParams.getBalance());
        // Unlike logout and uploadUserData, this passes the party name unchanged, even when it is
        // empty.
        pay.partyName = uploadParams.getPartyName();
        pay.ratio = config.rate;
        pay.ext = "无";
        YNSDK.getInstance().pay(act, pay);
        Log.d("yiniu ratio = " + config.rate);
    }

    @Override
    public void uploadUserData(Activity act, UserUploadParam jhUserParam) {
        super.uploadUserData(act, jhUserParam);
        Log.d("yiniu uploadUserData");
        int type = jhUserParam.getActionType();
        // action type 4 is not reported to the SDK and does not replace the cached role data
        if (type != 4) {
            uploadParams = jhUserParam;
            YNSDKRoleInfo roleInfo = new YNSDKRoleInfo();
            roleInfo.serverId = jhUserParam.getServerId();
            roleInfo.serverName = jhUserParam.getServerName();
            roleInfo.roleId = jhUserParam.getRoleId();
            roleInfo.roleName = jhUserParam.getRoleName();
            roleInfo.roleLevel = jhUserParam.getRoleLevel();
            roleInfo.roleType = "无";
            if (TextUtils.isEmpty(jhUserParam.getPartyName())) {
                roleInfo.partyName = "无";
            } else {
                roleInfo.partyName = jhUserParam.getPartyName();
            }

            roleInfo.vipLevel = String.valueOf(jhUserParam.getVipLevel());
            roleInfo.balance = String.valueOf(jhUserParam.getBalance());
            roleInfo.roleCTime = jhUserParam.getRoleCreateTime();
            roleInfo.rolechangeTime = jhUserParam.getRoleUpdateTime();

            // Types 1, 2 and 3 map to enterGame, createRole and levelChange. Any other type except
            // 4, such as 5, still replaces uploadParams but makes no SDK call.
            if (type == 1) {
                YNSDK.getInstance().enterGame(act, roleInfo);
            } else if (type == 2) {
                YNSDK.getInstance().createRole(act, roleInfo);
            } else if (type == 3) {
                YNSDK.getInstance().levelChange(act, roleInfo);
            }
        }
    }

    @Override
    public void exit(Activity act, IDispatcherCb cb) {
        Log.d("yiniu exit");
        // The result arrives later through onExitGame, which completes exitCb.
        exitCb = cb;
        YNSDK.getInstance().exitGame(act);
    }

    @Override
    public void onLoginSuccess(String msg) {
        Log.d("yiniu login success");
        // userInfo is replaced before parsing, so a parse failure leaves a partly filled object in
        // place.
        userInfo = new UserInfo();
        try {
            JSONObject jsonObject = new JSONObject(msg);
            userInfo.uid = jsonObject.getString("userid");
            // The name is the fixed literal "name"; only userid and sessionid are read from msg.
            userInfo.name = "name";
            userInfo.sessionID = jsonObject.getString("sessionid");

            JSONObject loginjson = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name,
                    userInfo.sessionID, mChannelId, false, "");
            Log.d("yiniu userInfo: " + userInfo);
            loginCb.onFinished(0, loginjson);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed or incomplete login message is reported the same way as a cancel, with
            // code 4.
            onLoginFail();
        }
    }

    @Override
    public void onLoginCancel() {
        Log.d("yiniu login cancel");
        loginCb.onFinished(4, null);
    }

    @Override
    public void onLoginFail() {
        Log.d("yiniu login fail");
        loginCb.onFinished(4, null);
    }

    @Override
    public void onInitSuccess() {
        Log.d("yiniu init success");
        initCb.onFinished(0, null);
    }

    @Override
    public void onInitFail(String msg) {
        Log.d("yiniu init fail");
        initCb.onFinished(8, null);
    }

    @Override
    public void onPayCancel() {
        Log.d("yiniu pay cancel");
        payCb.onFinished(12, null);
    }

    @Override
    public void onPaySuccess() {
        Log.d("yiniu pay success");
        payCb.onFinished(0, null);
    }

    @Override
    public void onPayFail() {
        Log.d("yiniu pay fail");
        // Called both by the SDK and directly by buy when no role data is cached. Both paths give
        // code 11.
        payCb.onFinished(11, null);
    }

    @Override
    public void onExitGame() {
        Log.d("yiniu onExitGame");
        try {
            // The exit result is code 25 with a JSON carrying msg, content 32 and an empty extra.
            JSONObject exitJson = new JSONObject();
            exitJson.put("msg", "退出游戏");
            exitJson.put("content", 32);
            exitJson.put("extra", "");
            exitCb.onFinished(25, exitJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutSuccess() {
        Log.d("yiniu onLogoutSuccess");
        // A logout started by the SDK goes to the account action listener, not to the callback
        // passed to logout.
        accountActionListener.onAccountLogout();
    }

    @Override
    public void onPause(Activity act) {
        // Most lifecycle methods forward to YNSDK before calling super; onResume and
        // onActivityResult call super first.
        YNSDK.getInstance().onPause(act);
        super.onPause(act);
    }

    @Override
    public void onResume(Activity act) {
        super.onResume(act);
        YNSDK.getInstance().onResume(act);
    }

    @Override
    public void onStart(Activity act) {
        YNSDK.getInstance().onStart(act);
        super.onStart(act);
    }

    @Override
    public void onStop(Activity act) {
        YNSDK.getInstance().onStop(act);
        super.onStop(act);
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        // YNSDK's onNewIntent takes the intent first and the activity second.
        YNSDK.getInstance().onNewIntent(intent, act);
        super.onNewIntent(act, intent);
    }

    @Override
    public void onRestart(Activity act) {
        YNSDK.getInstance().onRestart(act);
        super.onRestart(act);
    }

    @Override
    public void onDestroy(Activity act) {
        YNSDK.getInstance().onDestroy(act);
        super.onDestroy(act);
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(act, requestCode, resultCode, data);
        YNSDK.getInstance().onActivityResult(act, requestCode, resultCode, data);
    }
}
