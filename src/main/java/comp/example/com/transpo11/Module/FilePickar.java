/*
 * Browses storage one folder at a time. open fills files and the list with a folder's subfolders
 * and PDFs, and onItemClick either opens a tapped folder the same way or returns the tapped file.
 * Row positions index files because open rebuilds both together.
 */
package comp.example.com.transpo11.Module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

/**
 * Lists the folders and PDF files of the device's storage. A tap on a folder opens it, a tap on a
 * file ends the screen with RESULT_OK and the file's path in the "file_path" extra. Back cancels.
 */
public class FilePickar extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView list;
    /**
     * Entries of the shown folder, in row order; each call to open replaces them.
     */
    File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener(this);
        setContentView(list);
        open(Environment.getExternalStorageDirectory());
    }

    private void open(File directory) {
        setTitle(directory.getPath());
        File[] found = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Folders always pass so they can be entered, and the name is lower-cased, so
                // "A.PDF" passes too.
                return file.isDirectory() || file.getName().toLowerCase().endsWith(".pdf");
            }
        });
        // listFiles gives null for a folder that can't be read, and the empty array then shows an
        // empty list.
        files = found == null ? new File[0] : found;
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Folders get a trailing slash, so "docs" shows as "docs/".
            names[i] = files[i].isDirectory() ? files[i].getName() + "/" : files[i].getName();
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (files[i].isDirectory()) {
            open(files[i]);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("file_path", files[i].getPath()));
            finish();
        }
    }
}
