// Stand-in for the file picker library's com.vincent.filepicker.filter.entity.BaseFile (a picked file: name, path, size).
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The library's BaseFile also holds an id, bucket id and name, date and selected flag; this stub
 * keeps only these three.
 */
public class BaseFile implements Parcelable {
    private String name;
    private String path;
    private long size;

    public BaseFile() {
    }

    protected BaseFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
    }
}
