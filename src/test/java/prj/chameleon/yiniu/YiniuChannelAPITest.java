/*
 * Checks the Yiniu adapter against the recording YNSDK stub. Each test drives the adapter as the
 * game would, then reads the result code and JSON that the callback stored, or the last call, role
 * and payment that the stub recorded. The stub answers synchronously, so every assertion can
 * follow its call directly.
 */
package prj.chameleon.yiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ynsdk.game.YNSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

@RunWith(RobolectricTestRunner.class)
public class YiniuChannelAPITest {
    /**
     * This is the one shared stub instance. setUp clears only lastCall, so lastRole and lastPay
     * keep whatever an earlier call left.
     */
    private final YNSDK sdk = YNSDK.getInstance();
    private Activity act;
    private YiniuChannelAPI api;
    private Integer code;
    private JSONObject json;
    /**
     * Keeps the latest result so assertions see what the adapter last reported; code is an Integer
     * so it can be reset to null.
     */
    private final IDispatcherCb cb = (c, j) -> {
        code = c;
        json = j;
    };
    private boolean loggedOut;

    @Before
    public void setUp() throws Exception {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        api = new YiniuChannelAPI();
        api.setChannel("yn7", new JSONObject().put("RATE", "10"));
        api.initCfg();
        api.init(act, false, cb);
        api.login(act, cb, () -> loggedOut = true);
        // Clears the calls made during setup so that each test sees only its own calls.
        sdk.lastCall = null;
    }

    private void upload(int type, String roleId, String party) {
        UserUploadParam p = new UserUploadParam();
        p.actionType = type;
        p.roleId = roleId;
        p.partyName = party;
        p.vipLevel = 3;
        api.uploadUserData(act, p);
    }

    private void buy() {
        PayParam p = new PayParam();
        p.orderId = "o1";
        p.realPayMoney = 6;
        p.productID = "gem";
        api.buy(act, p, cb);
    }

    @Test
    public void configRateReachesPayInfo() throws Exception {
        assertEquals("10", api.config.rate);
        // A role is reported first because buy makes no SDK payment without one.
        upload(1, "r1", "p");
        buy();
        assertEquals("10", sdk.lastPay.ratio);
        // A config without RATE, read again by initCfg, must leave rate null.
        api.setChannel("yn7", new JSONObject());
        api.initCfg();
        assertNull(api.config.rate);
    }

    @Test
    public void initReportsSuccessAndFailure() {
        api.init(act, false, cb);
        assertEquals(0, (int) code);
        // A null activity makes the stub report an init failure, which must arrive as code 8.
        api.init(null, false, cb);
        assertEquals(8, (int) code);
    }

    @Test
    public void loginHandsOnTheUser() throws Exception {
        api.login(act, cb, () -> loggedOut = true);
        assertEquals(0, (int) code);
        assertEquals("yn7", json.getString("channelId"));
        // A success message that lacks userid and sessionid must be reported as code 4, just like
        // cancel and fail.
        api.onLoginSuccess("{}");
        assertEquals(4, (int) code);
        api.onLoginSuccess("{\"userid\":\"u1\",\"sessionid\":\"s1\"}");
        assertEquals("u1", json.getString("uid"));
        assertEquals("s1", json.getString("sessionId"));
        api.onLoginCancel();
        assertEquals(4, (int) code);
        // Cleared so the next assertion proves that onLoginFail set 4 itself, not the cancel
        // before it.
        code = null;
        api.onLoginFail();
        assertEquals(4, (int) code);
    }

    @Test
    public void roleReportsReachTheSdk() {
        upload(1, "r1", "");
        assertEquals("enterGame", sdk.lastCall);
        assertEquals("r1", sdk.lastRole.roleId);
        assertEquals("3", sdk.lastRole.vipLevel);
        // An empty party name is sent to the SDK as the placeholder 无.
        assertEquals("无", sdk.lastRole.partyName);
        upload(2, "r2", "guild");
        assertEquals("createRole", sdk.lastCall);
        assertEquals("guild", sdk.lastRole.partyName);
        upload(3, "r3", "guild");
        assertEquals("levelChange", sdk.lastCall);
        // Reset so that the null below shows actionType 4 makes no SDK call at all.
        sdk.lastCall = null;
        upload(4, "r4", "guild");
        assertNull(sdk.lastCall);
        // The payment carries r3, not r4, so a type 4 report does not replace the role kept for
        // later payments.
        buy();
        assertEquals("r3", sdk.lastPay.roleId);
    }

    @Test
    public void buyCarriesOrderAndRole() {
        buy();
        assertNull(sdk.lastCall);
        // Without a reported role, buy calls no SDK method and reports 11 at once.
        assertEquals(11, (int) code);
        upload(1, "r1", "guild");
        buy();
        assertEquals("o1", sdk.lastPay.orderId);
        // The amount is passed on as given, 6, and is not scaled by the rate of 10.
        assertEquals(6, sdk.lastPay.amount);
        assertEquals("gem", sdk.lastPay.productId);
        assertEquals("r1", sdk.lastPay.roleId);
        // The stub always answers onPayFail, which also arrives as 11.
        assertEquals(11, (int) code);
        api.onPayCancel();
        assertEquals(12, (int) code);
        api.onPaySuccess();
        assertEquals(0, (int) code);
    }

    @Test
    public void logoutReportsRoleExitOnlyWithARole() {
        api.logout(act, cb);
        assertNull(sdk.lastCall);
        assertEquals(22, (int) code);
        upload(1, "r1", "");
        // Cleared so that the 22 below comes from this logout and not from the first one.
        code = null;
        api.logout(act, cb);
        assertEquals("roleExit", sdk.lastCall);
        assertEquals("无", sdk.lastRole.partyName);
        assertEquals(22, (int) code);
    }

    @Test
    public void sdkLogoutReachesTheGame() {
        api.onLogoutSuccess();
        assertTrue(loggedOut);
    }

    @Test
    public void exitAnswersAfterTheSdk() throws Exception {
        api.exit(act, cb);
        assertEquals("exitGame", sdk.lastCall);
        // The stub calls onExitGame before exitGame returns, so the result is already stored.
        assertEquals(25, (int) code);
        assertEquals(32, json.getInt("content"));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        api.onPause(act);
        assertEquals("onPause", sdk.lastCall);
        api.onResume(act);
        assertEquals("onResume", sdk.lastCall);
        api.onStart(act);
        assertEquals("onStart", sdk.lastCall);
        api.onStop(act);
        assertEquals("onStop", sdk.lastCall);
        api.onNewIntent(act, new Intent());
        assertEquals("onNewIntent", sdk.lastCall);
        api.onRestart(act);
        assertEquals("onRestart", sdk.lastCall);
        api.onActivityResult(act, 1, 0, null);
        assertEquals("onActivityResult", sdk.lastCall);
        api.onDestroy(act);
        assertEquals("onDestroy", sdk.lastCall);
    }
}
