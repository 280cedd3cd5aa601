// Stand-in for the file picker library's com.vincent.filepicker.activity.ImagePickActivity: picks images from the media store or the photo folders; no camera.
package com.vincent.filepicker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends BaseActivity {
    static final String RESULT_PICK_IMAGE = "ResultPickImage";

    @Override
    List<File> findFiles() {
        List<File> images = new ArrayList<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                File f = new File(c.getString(0));
                if (f.isFile()) images.add(f);
            }
        } catch (RuntimeException e) {
            // No readable media store: the folders below are searched instead.
        }
        // DCIM and Pictures files are added to the media store rows here, while the library lists
        // only what the media store returns.
        for (File f : scan(new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp"},
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))) {
            if (!images.contains(f)) images.add(f);
        }
        return images;
    }

    @Override
    void putResult(Intent result, List<File> chosen) {
        ArrayList<ImageFile> picked = new ArrayList<>();
        for (File f : chosen) {
            ImageFile image = new ImageFile();
            image.setName(f.getName());
            image.setPath(f.getAbsolutePath());
            image.setSize(f.length());
            picked.add(image);
        }
        result.putParcelableArrayListExtra(RESULT_PICK_IMAGE, picked);
    }
}
