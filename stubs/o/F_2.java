// Stand-in for a sub-menu of the obfuscated menu framework.
package o;

import android.view.MenuItem;

public class F_2 extends m_2 {
    /** The parent menu. */
    public final m_2 z;
    /** The item that opens this sub-menu; may be null. */
    public final MenuItem A;

    public F_2(m_2 z, MenuItem A) {
        this.z = z;
        this.A = A;
    }

    @Override
    public m_2 k() {
        return z.k();
    }
}
