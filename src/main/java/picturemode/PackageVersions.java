/*
 * Reads a package's version code as a long, which joins the major and minor version codes.
 */
package picturemode;

import android.content.pm.PackageInfo;

public abstract class PackageVersions {
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
}
