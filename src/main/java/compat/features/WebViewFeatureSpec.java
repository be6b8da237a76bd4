package compat.features;

/**
 * A feature definition; callers cast it to WebViewFeature.
 */
public interface WebViewFeatureSpec {
}
