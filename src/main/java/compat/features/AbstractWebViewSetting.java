/*
 * Base for a setting that a subclass marks as supported or not through setSupported.
 */
package compat.features;

public abstract class AbstractWebViewSetting {
    public AbstractWebViewSetting(Object obj, int type) {
    }

    public abstract void setSupported(boolean supported);
}
