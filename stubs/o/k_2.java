// Stand-in for a menu's callback of the obfuscated menu framework.
package o;

import android.view.MenuItem;

public interface k_2 {
    /** An item was selected; whether it was handled. */
    boolean c(m_2 menu, MenuItem item);

    /** The menu's mode changed. */
    void f(m_2 menu);
}
