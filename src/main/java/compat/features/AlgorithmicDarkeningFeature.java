/*
 * Decides support for algorithmic darkening. The platform API counts from API 33, and below API 29
 * the feature-list check must also be backed by a WebView package whose leading version number is
 * at least 105.
 */
package compat.features;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import webview.WebViewPackages;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebViewFeature {
    /**
     * \A anchors the match at the start of the input, so only leading digits match.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByPlatform() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedOnDevBuild() {
        boolean supported = super.isSupportedOnDevBuild();
        if (supported && Build.VERSION.SDK_INT < 29) {
            // Reading the field initializes WebViewPackages.
            int flags = WebViewPackages.DEFAULT_FLAGS;
            PackageInfo packageInfo = null;
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = WebView.getCurrentWebViewPackage();
            } else {
                // Before API 26 the package comes through reflection; any reflective failure
                // leaves packageInfo null, and the method then returns false.
                try {
                    packageInfo = WebViewPackages.loadWebViewPackageInfo();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                        | NoSuchMethodException e) {
                }
            }
            if (packageInfo != null) {
                Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
                // Version name "105.0.1" yields 105 and passes; "96.0.1" yields 96 and fails, as
                // does a name with no leading digit.
                if (matcher.find() && Integer.parseInt(packageInfo.versionName.substring(
                        matcher.start(), matcher.end())) >= 105) {
                    return true;
                }
            }
            return false;
        }
        return supported;
    }
}
