/*
 * Holds the WebView features the checker can be asked about, each built with the same string as
 * its name and its variant. Versioned features carry a platform release number, and conditional
 * features carry a number that picks an extra condition.
 */
package compat;

import compat.features.AlgorithmicDarkeningFeature;
import compat.features.ConditionalWebViewFeature;
import compat.features.VersionedWebViewFeature;

/**
 * The feature definitions. Reading any field creates, and so registers, all of them.
 */
public abstract class KnownWebViewFeatures {
    /**
     * Both pass release 2, so the platform alone never supports them; only the WebView build can
     * offer them.
     */
    public static final VersionedWebViewFeature MULTI_PROCESS = new VersionedWebViewFeature(2, "MULTI_PROCESS", "MULTI_PROCESS");
    public static final VersionedWebViewFeature MULTI_PROFILE = new VersionedWebViewFeature(2, "MULTI_PROFILE", "MULTI_PROFILE");
    public static final AlgorithmicDarkeningFeature ALGORITHMIC_DARKENING = new AlgorithmicDarkeningFeature();
    /**
     * The tests show what each number adds: 0 needs a WebView version code of at least 636700000,
     * 1 needs MULTI_PROCESS to be offered, and 2 needs MULTI_PROFILE.
     */
    public static final ConditionalWebViewFeature ATTRIBUTION_REGISTRATION_BEHAVIOR = new ConditionalWebViewFeature(0, "ATTRIBUTION_REGISTRATION_BEHAVIOR", "ATTRIBUTION_REGISTRATION_BEHAVIOR");
    public static final ConditionalWebViewFeature WEB_VIEW_RENDERER_TERMINATE = new ConditionalWebViewFeature(1, "WEB_VIEW_RENDERER_TERMINATE", "WEB_VIEW_RENDERER_TERMINATE");
    public static final ConditionalWebViewFeature PROFILE_URL_PREFETCH = new ConditionalWebViewFeature(2, "PROFILE_URL_PREFETCH", "PROFILE_URL_PREFETCH");
}
