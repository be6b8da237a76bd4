/*
 * Wraps one reflectively created object and forwards calls to its public no-argument methods by
 * name, casting each result to the type the wrapper method returns. FACTORY is the entry point,
 * and getStatics wraps a second object the same way.
 */
package compat.features;

/**
 * The installed WebView build's glue, reached by class name through reflection. Without one, it
 * offers no features and has no statics.
 */
public final class WebViewGlue {
    /**
     * Built once, when the class initializes; if the glue class is missing or its constructor
     * fails, glue stays null for the life of the class.
     */
    public static final WebViewGlue FACTORY = new WebViewGlue(loadFactory());
    private final Object glue;

    private WebViewGlue(Object glue) {
        this.glue = glue;
    }

    private static Object loadFactory() {
        try {
            return Class.forName("org.chromium.support_lib_glue.SupportLibWebViewChromiumFactory")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Any reflective failure, including an exception thrown inside the target method, comes back
     * as an unchecked RuntimeException.
     */
    private Object call(String method) {
        try {
            return this.glue.getClass().getMethod(method).invoke(this.glue);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public String[] getSupportedFeatures() {
        return this.glue == null ? new String[0] : (String[]) call("getSupportedFeatures");
    }

    public WebViewGlue getStatics() {
        if (this.glue == null) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return new WebViewGlue(call("getStatics"));
    }

    public boolean isMultiProcessEnabled() {
        return (Boolean) call("isMultiProcessEnabled");
    }
}
