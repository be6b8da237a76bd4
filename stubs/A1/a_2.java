// Stand-in for the social SDK's crash shield: it remembers the objects that failed.
package A1;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> FAILED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** Whether this object failed before. */
    public static boolean b(Object object) {
        return FAILED.contains(object);
    }

    /** Records that this object failed. */
    public static void a(Throwable throwable, Object object) {
        FAILED.add(object);
    }
}
