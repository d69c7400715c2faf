/*
 * Loads word files in two steps on AsyncTask's threads. First, doInBackground reads each given
 * file as UTF-8 text on a worker thread and collects its non-blank lines, trimmed. Then
 * onPostExecute, on the main thread, merges those words into the shared
 * AppSettings.dictionaryWords list and sets AppSettings.dictionaryLoaded. The shared list is only
 * touched in the main-thread step, never from the worker.
 */
package com.nornelia.keyboard.funemoji.cutegif.wordloader;

import android.content.Context;
import android.os.AsyncTask;

import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Reads word files (one word a line) in the background and adds their words to
 * AppSettings.dictionaryWords without duplicates.
 */
public class WordFileLoader extends AsyncTask<File, Void, ArrayList<String>> {
    /**
     * The context is neither kept nor used.
     */
    public WordFileLoader(Context context) {
    }

    @Override
    protected ArrayList<String> doInBackground(File... files) {
        ArrayList<String> words = new ArrayList<String>();
        for (File file : files) {
            // A file that fails to open or read is skipped after its stack trace is printed. Words
            // already read from it stay in the result, and the later files are still read.
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank and whitespace-only lines are dropped. A kept word loses its leading
                    // and trailing whitespace, so " cat " becomes "cat".
                    if (line.trim().length() > 0) {
                        words.add(line.trim());
                    }
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return words;
    }

    @Override
    protected void onPostExecute(ArrayList<String> words) {
        // The LinkedHashSet keeps the existing words first, in their order, then appends each file
        // word not yet present. Equality is case-sensitive. For example, list [able] and file
        // words [able, baker, baker] give [able, baker].
        LinkedHashSet<String> all = new LinkedHashSet<String>(AppSettings.dictionaryWords);
        all.addAll(words);
        // The same list object is cleared and refilled rather than replaced, so every holder of it
        // sees the merged words.
        AppSettings.dictionaryWords.clear();
        AppSettings.dictionaryWords.addAll(all);
        // Set after the merge, even when every file failed and nothing was added.
        AppSettings.dictionaryLoaded = true;
    }
}
