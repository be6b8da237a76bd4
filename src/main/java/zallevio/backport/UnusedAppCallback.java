/*
 * Binder interface with a single result call that carries no data; DESCRIPTOR is the interface
 * token that both ends of a transaction must agree on.
 */
package zallevio.backport;

import android.os.IInterface;

public interface UnusedAppCallback extends IInterface {
    /**
     * Built at runtime by replacing each '$' with '.', so it is not a compile-time constant.
     */
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');

    void onResult();
}
