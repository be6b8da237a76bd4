// Stand-in for the attribution SDK (an ad service): a tracked event's success.
package io.callavan.sdk;

import org.json.JSONObject;

public class CallaVanEventSuccess {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;
}
