// Stand-in for a Kotlin string helper.
package Z2;

public final class l {
    /** Whether the first sequence contains the second. */
    public static boolean A(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }
}
