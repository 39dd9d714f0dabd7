// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal, not served by any registry).
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/**
 * One picked photo, by its file path or URL.
 */
public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
