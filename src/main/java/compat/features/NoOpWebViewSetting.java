/*
 * Setting whose setSupported ignores its argument; otherwise it behaves as its base class.
 */
package compat.features;

public final class NoOpWebViewSetting extends AbstractWebViewSetting {
    public NoOpWebViewSetting(Object obj, int type) {
        super(obj, type);
    }

    @Override
    public final void setSupported(boolean supported) {
    }
}
