// Stand-in for the social SDK's Uri helper.
package v1;

import android.net.Uri;
import android.os.Bundle;

public final class S_2 {
    /** An https Uri of this authority and path, with the bundle's values as its query. */
    public static Uri a(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, value.toString());
            }
        }
        return builder.build();
    }
}
