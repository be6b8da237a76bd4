// Stand-in for the attribution SDK (an ad service): a tracked session's failure.
package io.callavan.sdk;

import org.json.JSONObject;

public class CallaVanSessionFailure {
    public String message;
    public String timestamp;
    public String adid;
    public boolean willRetry;
    public JSONObject jsonResponse;
}
