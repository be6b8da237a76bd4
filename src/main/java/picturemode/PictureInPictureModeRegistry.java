/*
 * Contract for adding and removing listeners that receive picture-in-picture mode change
 * notifications.
 */
package picturemode;

import util.PictureInPictureModeChangedListener;

public interface PictureInPictureModeRegistry {
    void addOnPictureInPictureModeChangedListener(PictureInPictureModeChangedListener pictureInPictureModeChangedListener);
    void removeOnPictureInPictureModeChangedListener(PictureInPictureModeChangedListener pictureInPictureModeChangedListener);
}
