// Stand-in for the menu library's ActionMenuView, with its obfuscated fields.
package androidx.appcompat.widget;

import o.k_2;

/**
 * Unlike the library's ActionMenuView, this is no View and needs no Context.
 */
public class ActionMenuView {
    /** The item-click listener (a p.l1_2 when set); may be null. */
    public Object C;
    /** The menu callback; may be null. */
    public k_2 x;
}
