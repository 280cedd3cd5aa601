// Stand-in for the file picker library's com.vincent.filepicker.activity.NormalFilePickActivity: picks documents with the asked-for suffixes from the Download and Documents folders.
package com.vincent.filepicker.activity;

import android.content.Intent;
import android.os.Environment;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NormalFilePickActivity extends BaseActivity {
    static final String SUFFIX = "Suffix";
    static final String RESULT_PICK_FILE = "ResultPickFILE";

    @Override
    List<File> findFiles() {
        String[] suffixes = getIntent().getStringArrayExtra(SUFFIX);
        // Only these two folders are walked, while the library queries the media store's file
        // table across storage.
        return scan(suffixes != null ? suffixes : new String[0],
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
    }

    @Override
    void putResult(Intent result, List<File> chosen) {
        ArrayList<NormalFile> picked = new ArrayList<>();
        for (File f : chosen) {
            NormalFile file = new NormalFile();
            file.setName(f.getName());
            file.setPath(f.getAbsolutePath());
            file.setSize(f.length());
            picked.add(file);
        }
        result.putParcelableArrayListExtra(RESULT_PICK_FILE, picked);
    }
}
