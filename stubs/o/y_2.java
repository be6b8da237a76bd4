// Stand-in for a menu presenter's callback of the obfuscated menu framework.
package o;

public interface y_2 {
    /** A menu closed. */
    void a(m_2 menu, boolean allMenusAreClosing);

    /** Whether a sub-menu may open. */
    boolean e(m_2 menu);
}
