// Stand-in for the attribution SDK (an ad service): a tracked event's failure.
package io.callavan.sdk;

import org.json.JSONObject;

public class CallaVanEventFailure {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;
    public String callbackId;
    public boolean willRetry;
    public JSONObject jsonResponse;
}
