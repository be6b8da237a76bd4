// Stand-in for a menu of the obfuscated menu framework: the calls that ReferrerWrapper makes.
package o;

public class m_2 {
    public boolean closed;

    /** The root menu; a plain menu is its own root. */
    public m_2 k() {
        return this;
    }

    /** Closes this menu. */
    public void c(boolean closeAllMenus) {
        closed = true;
    }
}
