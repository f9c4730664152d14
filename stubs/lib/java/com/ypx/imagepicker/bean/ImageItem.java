// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): only the members this app calls.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

/** One picked image: path is the local file, cropUrl the cropped file (the same file here). */
public class ImageItem implements Serializable {
    private String path;
    private String cropUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }
}
