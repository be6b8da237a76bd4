// Stand-in for the attribution SDK (an ad service): a tracked session's success.
package io.callavan.sdk;

import org.json.JSONObject;

public class CallaVanSessionSuccess {
    public String message;
    public String timestamp;
    public String adid;
    public JSONObject jsonResponse;
}
