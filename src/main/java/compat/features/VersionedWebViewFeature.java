/*
 * A feature whose platform support rests only on the release number it is built with; the name and
 * variant pass to WebViewFeature.
 */
package compat.features;

public class VersionedWebViewFeature extends WebViewFeature {
    /**
     * The platform release that ships the feature; 2 is a feature that no platform release ships.
     */
    public final int platformRelease;

    public VersionedWebViewFeature(int platformRelease, String name, String variant) {
        super(name, variant);
        this.platformRelease = platformRelease;
    }

    @Override
    public boolean isSupportedByPlatform() {
        return this.platformRelease != 2;
    }
}
