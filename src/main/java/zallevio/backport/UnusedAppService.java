/*
 * Binder interface whose one call asks for restrictions without arguments; DESCRIPTOR is the
 * interface token that each request carries.
 */
package zallevio.backport;

import android.os.IInterface;

public interface UnusedAppService extends IInterface {
    /**
     * Built at runtime by replacing each '$' with '.', so it is not a compile-time constant.
     */
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    void requestRestrictions();
}
