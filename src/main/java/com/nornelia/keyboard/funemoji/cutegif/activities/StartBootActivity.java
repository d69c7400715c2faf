/*
 * Clears the dictionary-loaded flag, initializes AppSettings, and starts a background task that
 * reads the english.txt asset into AppSettings.dictionaryWords. When the task completes,
 * duplicates are removed and the flag is set. The activity finishes right after starting the task
 * and holds a static reference to itself only while it is alive.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

@SuppressLint({"DefaultLocale"})
public class StartBootActivity extends Activity {
    public static StartBootActivity instance = null;

    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before loading so other code sees the dictionary as unavailable until
        // dedupeWords runs.
        AppSettings.dictionaryLoaded = false;
        AppSettings.initialize(getApplicationContext());
        instance = this;
        try {
            new Thread(new Runnable() {
                public void run() {
                    // The worker thread only posts back to the UI thread, where the AsyncTask is
                    // executed. The activity then finishes while the task keeps running.
                    StartBootActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            new WordLoaderTask().execute(new String[]{"load"});
                            StartBootActivity.this.finish();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // doInBackground runs loadWords off the UI thread and onPostExecute runs dedupeWords on the UI
    // thread, so the list is deduplicated only after every line has been added.
    private class WordLoaderTask extends AsyncTask {
        private String taskName;

        private WordLoaderTask() {
            this.taskName = "load";
        }

        public void onProgressUpdate(Object[] progress) {
            onProgress((String[]) progress);
        }

        public Object doInBackground(Object[] params) {
            return loadWords((String[]) params);
        }

        public void onPostExecute(Object result) {
            dedupeWords((String) result);
        }

        public void onPreExecute() {
        }

        public void onProgress(String... result) {
        }

        /**
         * The params are not read; the result is always taskName, which the constructor sets to
         * "load".
         */
        public String loadWords(String... params) {
            StartBootActivity.this.loadEnglishWords();
            return this.taskName;
        }

        /**
         * Copying through a HashSet drops repeated lines, but it leaves the list in hash order
         * rather than file order.
         */
        public void dedupeWords(String result) {
            AppSettings.dictionaryLoaded = true;
            HashSet<String> uniqueWords = new HashSet<>();
            uniqueWords.addAll(AppSettings.dictionaryWords);
            AppSettings.dictionaryWords.clear();
            AppSettings.dictionaryWords.addAll(uniqueWords);
        }
    }

    public void loadEnglishWords() {
        try {
            // Each line read becomes one entry, blank lines included. An IOException ends reading
            // and keeps whatever lines were already added.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("english.txt")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                AppSettings.dictionaryWords.add(line);
            }
            reader.close();
        } catch (IOException e) {
        }
    }

    public void onPause() {
        super.onPause();
        // Passing 0, 0 turns off the enter and exit animations, so transitions through this screen
        // are not animated.
        overridePendingTransition(0, 0);
    }

    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
