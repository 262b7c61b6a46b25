// Stand-in for the photopicker library (com.foamtrace.photopicker.ImageModel), written from its callers.
package com.foamtrace.photopicker;

import java.io.Serializable;

/** A picked image, by the path of its file on the device. */
public class ImageModel implements Serializable {
    private final String path;

    public ImageModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
