// Stand-in for PictureSelector: a picked image, by its compressed copy's path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
