// Stand-in for the social SDK's settings: the application's Context and the graph API version.
package g1;

import android.content.Context;

public final class t_2 {
    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String d() {
        return "v17.0";
    }
}
