/*
 * Gives every channel adapter the calls a game makes on it, with default bodies for the optional
 * ones. The game calls setChannel, then initCfg, then init, and only then login, buy or role
 * reports. Results go back through each call's IDispatcherCb, while logouts started by the channel
 * go to the IAccountActionListener stored by login.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;

/** The base of a channel adapter: the game creates one, hands it its channel, then calls it. */
public abstract class SingleSDK {

    /** The channel settings read by initCfg. */
    public static class Config {
        public String rate;
    }

    /**
     * Null until initCfg runs.
     */
    public Config config;
    protected String mChannelId;
    protected UserInfo userInfo;
    protected IAccountActionListener accountActionListener;
    private JSONObject configJson;

    /** Called by the game before initCfg, with the channel's id and its config. */
    public void setChannel(String channelId, JSONObject cfgJson) {
        mChannelId = channelId;
        configJson = cfgJson;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }

    /**
     * The base version only makes an empty Config, so rate stays null unless an adapter's own
     * initCfg fills it.
     */
    public void initCfg() {
        config = new Config();
    }

    public abstract void init(Activity act, boolean isDebug, IDispatcherCb cb);

    /**
     * An override that does not call this leaves accountActionListener null.
     */
    public void login(Activity act, IDispatcherCb cb, IAccountActionListener accountActionListener) {
        this.accountActionListener = accountActionListener;
    }

    public abstract void logout(Activity act, IDispatcherCb cb);

    /**
     * buy, uploadUserData and the lifecycle hooks below do nothing unless an adapter overrides
     * them.
     */
    public void buy(Activity act, PayParam payParam, IDispatcherCb cb) {
    }

    public void uploadUserData(Activity act, UserUploadParam userParam) {
    }

    public abstract void exit(Activity act, IDispatcherCb cb);

    public void onPause(Activity act) {
    }

    public void onResume(Activity act) {
    }

    public void onStart(Activity act) {
    }

    public void onStop(Activity act) {
    }

    public void onNewIntent(Activity act, Intent intent) {
    }

    public void onRestart(Activity act) {
    }

    public void onDestroy(Activity act) {
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
    }
}
