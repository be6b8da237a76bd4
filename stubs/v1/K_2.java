// Stand-in for the social SDK's server settings.
package v1;

public final class K_2 {
    /** The host that serves dialogs. */
    public static String f() {
        return "m.facebook.com";
    }
}
