/*
 * The login result carries JsonMaker's keys, such as uid and channelId.
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

/** The game's callback for the result of a channel call: a result code and its data. */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
