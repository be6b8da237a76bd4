package zallevio.backport;

import android.os.IInterface;

public interface ZalleVioService extends IInterface {
    /**
     * Built at runtime by replacing each '$' with '.', so it is not a compile-time constant.
     */
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IZalleVioRestrictionsBackportService".replace('$', '.');

    void requestRestrictions();
}
