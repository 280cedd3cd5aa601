// Stand-in for the file picker library's com.vincent.filepicker.filter.entity.ImageFile (a picked image).
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

/**
 * Unlike the library's ImageFile, this stub keeps no orientation.
 */
public class ImageFile extends BaseFile {
    public ImageFile() {
    }

    protected ImageFile(Parcel in) {
        super(in);
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
