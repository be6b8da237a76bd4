// Stand-in for the action menu's presenter of the obfuscated menu framework.
package p;

import o.m_2;
import o.y_2;

public class j_2 {
    /** The current menu. */
    public m_2 f;
    /** The presenter's callback; may be null. */
    public y_2 h;
}
