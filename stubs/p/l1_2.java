// Stand-in for the action menu view's item-click listener of the obfuscated menu framework.
package p;

import android.view.MenuItem;

public class l1_2 {
    /** The menu's host. */
    public final Host d;

    public l1_2(Host d) {
        this.d = d;
    }

    public static class Host {
        public ItemHandler J;
    }

    public interface ItemHandler {
        /** Whether the host handled the item. */
        boolean a(MenuItem item);
    }
}
