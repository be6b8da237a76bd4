/*
 * Reflective access to the loaded WebView package; callers read DEFAULT_FLAGS to force the static
 * initializer to run first.
 */
package webview;

import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public abstract class WebViewPackages {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Uri.parse("*");
        Uri.parse("");
        new WeakHashMap();
    }

    // Reads the loaded WebView package through the hidden WebViewFactory API.
    public static PackageInfo loadWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // invoke(null) works only because getLoadedPackageInfo is static; reflective failures
        // surface as checked exceptions for callers to handle.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo")
                .invoke(null);
    }
}
