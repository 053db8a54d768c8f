// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any Maven registry): only the members this app calls.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** One picked item: its file path. */
public class LocalMedia implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only the path is kept and parcelled; the library's LocalMedia also carries compressed and
     * cropped paths and the MIME type.
     */
    private String path;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "'}";
    }
}
