/*
 * Adds a per-kind extra condition on top of the inherited feature-list check, with the kind chosen
 * at construction. Kind 0 requires the WebView package version code to reach a fixed threshold.
 * Kind 1 requires multi-process support and then returns the runtime multi-process answer, and any
 * other kind requires MULTI_PROFILE to be supported.
 */
package compat.features;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import compat.KnownWebViewFeatures;
import picturemode.PackageVersions;
import webview.WebViewFeatureChecker;
import webview.WebViewPackages;

import java.lang.reflect.InvocationTargetException;

public final class ConditionalWebViewFeature extends VersionedWebViewFeature {
    public final int kind;

    public ConditionalWebViewFeature(int kind, String name, String variant) {
        super(2, name, variant);
        this.kind = kind;
    }

    @Override
    public final boolean isSupportedOnDevBuild() {
        switch (this.kind) {
            case 0:
                if (super.isSupportedOnDevBuild()) {
                    // Reading the field initializes WebViewPackages.
                    int flags = WebViewPackages.DEFAULT_FLAGS;
                    PackageInfo packageInfo = null;
                    if (Build.VERSION.SDK_INT >= 26) {
                        packageInfo = WebView.getCurrentWebViewPackage();
                    } else {
                        try {
                            packageInfo = WebViewPackages.loadWebViewPackageInfo();
                        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                                 | NoSuchMethodException e) {
                        }
                    }
                    // On API 28 and up the long version code is compared, and below it the int
                    // versionCode; a package that cannot be read, as after a reflective failure,
                    // counts as unsupported.
                    return packageInfo != null
                            && (Build.VERSION.SDK_INT >= 28 ? PackageVersions.getLongVersionCode(packageInfo)
                                    : packageInfo.versionCode) >= 636700000L;
                }
                return false;
            case 1:
                // isFeatureSupported throws a RuntimeException when no registered feature carries
                // the given name, and this call is reached only once the inherited check passes.
                if (super.isSupportedOnDevBuild()
                        && WebViewFeatureChecker.isFeatureSupported("MULTI_PROCESS")) {
                    // Reading the field initializes WebViewPackages.
                    int flags = WebViewPackages.DEFAULT_FLAGS;
                    if (!KnownWebViewFeatures.MULTI_PROCESS.isSupportedOnDevBuild()) {
                        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                    // The result is whatever the WebView statics report for isMultiProcessEnabled,
                    // so support here also depends on that runtime answer.
                    return WebViewGlue.FACTORY.getStatics().isMultiProcessEnabled();
                }
                return false;
            default:
                // Here MULTI_PROFILE is checked before the inherited check, the reverse of kind
                // 1's order.
                return WebViewFeatureChecker.isFeatureSupported("MULTI_PROFILE") ? super.isSupportedOnDevBuild()
                        : false;
        }
    }
}
