// Stand-in for the social SDK's dialog actions that the fb.gg host serves.
package v1;

public enum F_2 {
    CHOOSE_CONTEXT("choose_context"),
    SHARE_TOURNAMENT("share_tournament");

    /** The action's name. */
    public final String d;

    F_2(String d) {
        this.d = d;
    }
}
