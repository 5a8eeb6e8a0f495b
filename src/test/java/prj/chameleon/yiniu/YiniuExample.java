/*
 * Runs the adapter through one whole session as a game would and prints each result: config, init,
 * start and resume, login, a role report, a purchase, more lifecycle calls, logout, exit and
 * destroy. Every result line comes from the shared callback cb. Because the stub answers at once,
 * the lines print in call order.
 */
package prj.chameleon.yiniu;

import android.app.Activity;
import android.content.Intent;

import com.ynsdk.game.YNSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

/** The start: plays the game's part and prints what the adapter hands back. */
@RunWith(RobolectricTestRunner.class)
public class YiniuExample {

    @Test
    public void run() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        YiniuChannelAPI api = new YiniuChannelAPI();
        IDispatcherCb cb = (code, json) -> System.out.println("result " + code + " " + json);
        // setChannel must come before initCfg, which takes the rate from the RATE set here.
        api.setChannel("yiniu", new JSONObject().put("RATE", "10"));
        api.initCfg();
        System.out.println("initCfg: rate " + api.config.rate);
        api.init(act, true, cb);
        api.onStart(act);
        api.onResume(act);
        api.login(act, cb, () -> System.out.println("account logged out"));

        UserUploadParam role = new UserUploadParam();
        // actionType 1 is reported to the SDK as enterGame; the role must be reported before buy,
        // or buy calls no SDK payment.
        role.actionType = 1;
        role.serverId = "s1";
        role.serverName = "Server 1";
        role.roleId = "r1";
        role.roleName = "Hero";
        role.roleLevel = "12";
        role.vipLevel = 2;
        role.balance = 300;
        api.uploadUserData(act, role);
        YNSDK sdk = YNSDK.getInstance();
        System.out.println("uploadUserData: SDK " + sdk.lastCall + " " + sdk.lastRole.roleName
                + " party " + sdk.lastRole.partyName);

        PayParam pay = new PayParam();
        pay.orderId = "order-1";
        pay.realPayMoney = 6;
        pay.productID = "gems60";
        pay.productName = "60 gems";
        // With the stub every payment fails, so this prints code 11.
        api.buy(act, pay, cb);
        api.onPause(act);
        api.onStop(act);
        api.onRestart(act);
        api.onNewIntent(act, new Intent());
        api.onActivityResult(act, 1, Activity.RESULT_OK, null);
        // With a role reported, logout sends roleExit to the SDK, which the next line prints.
        api.logout(act, cb);
        System.out.println("logout: SDK " + sdk.lastCall);
        api.exit(act, cb);
        api.onDestroy(act);
        System.out.println("lifecycle forwarded through " + sdk.lastCall);
    }
}
