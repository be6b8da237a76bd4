/*
 * An interface with no methods, so implementing it commits a class to nothing.
 */
package util;

public interface PictureInPictureModeChangedListener {
}
