// Stand-in for the file picker library's com.vincent.filepicker.activity.BaseActivity: lists files found on storage and returns the chosen ones.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class BaseActivity extends Activity {
    static final String MAX_NUMBER = "MaxNumber";

    List<File> files;
    ListView list;

    /** Files the user may choose from, newest first. */
    abstract List<File> findFiles();

    /** Puts the chosen files into the result intent under the library's key. */
    abstract void putResult(Intent result, List<File> chosen);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(MAX_NUMBER, 9);
        // Files are read here with no storage-permission request, unlike the library's
        // BaseActivity, which asks for read access before it loads anything.
        files = findFiles();
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this,
                max == 1 ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (max == 1) {
            // One file: a tap picks it.
            list.setOnItemClickListener((parent, view, position, id) -> finishWith(files.subList(position, position + 1)));
        } else {
            list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(this, "Up to " + max, Toast.LENGTH_SHORT).show();
                }
            });
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> {
                List<File> chosen = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < files.size(); i++) {
                    if (checked.get(i)) chosen.add(files.get(i));
                }
                finishWith(chosen);
            });
            root.addView(done);
        }
        if (files.isEmpty()) {
            Toast.makeText(this, "No files found", Toast.LENGTH_SHORT).show();
        }
        setContentView(root);
    }

    /** Returns RESULT_OK with the files; the first one's Uri is the result's data as well. */
    void finishWith(List<File> chosen) {
        Intent result = new Intent();
        putResult(result, chosen);
        // The first file's Uri also becomes the result's data here, while the library returns the
        // picked files only through the parcelable list extra.
        if (!chosen.isEmpty()) result.setData(Uri.fromFile(chosen.get(0)));
        setResult(RESULT_OK, result);
        finish();
    }

    /** Files under the directories (searched to any depth) whose extension is one of the suffixes, newest first. */
    static List<File> scan(String[] suffixes, File... dirs) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String s : suffixes) wanted.add(s.toLowerCase(Locale.ROOT));
        List<File> found = new ArrayList<>();
        for (File dir : dirs) collect(dir, wanted, found);
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return found;
    }

    private static void collect(File dir, Set<String> wanted, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, wanted, found);
            } else {
                String name = f.getName();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && wanted.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) found.add(f);
            }
        }
    }
}
