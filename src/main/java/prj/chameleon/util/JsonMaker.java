/*
 * Builds the JSON objects that the adapters pass to IDispatcherCb.
 */
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON results handed to the game. */
public class JsonMaker {

    /**
     * The keys are fixed, with sessionId in camel case; org.json's put leaves out any key whose
     * value is null.
     */
    public static JSONObject makeLoginResponse(String uid, String name, String sessionId,
            String channelId, boolean isGuest, String others) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        json.put("name", name);
        json.put("sessionId", sessionId);
        json.put("channelId", channelId);
        json.put("isGuest", isGuest);
        json.put("others", others);
        return json;
    }
}
