// Stand-in for the file picker library's com.vincent.filepicker.filter.entity.NormalFile (a picked document).
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

/**
 * Unlike the library's NormalFile, this stub keeps no MIME type.
 */
public class NormalFile extends BaseFile {
    public NormalFile() {
    }

    protected NormalFile(Parcel in) {
        super(in);
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
