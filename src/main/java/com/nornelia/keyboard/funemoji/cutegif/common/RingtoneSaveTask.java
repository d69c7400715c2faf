/*
 * Copies an audio file into a folder named after the app on external storage, then registers it
 * with MediaStore and applies it. onPreExecute shows a progress dialog on the UI thread,
 * doInBackground runs prepareFile on a worker thread, and onPostExecute passes its "Success" or
 * "fail" string to applyRingtone, which dismisses the dialog. prepareFile tries three sources in
 * order: an existing copy, a download from sourceUrl plus fileName, or the app's raw resource
 * named after fileName without its extension. prepareFile sets targetFile, which applyRingtone
 * then reads, and target decides whether the file becomes a system default sound, is shared, or is
 * handed on to a contact picker.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.nornelia.keyboard.funemoji.cutegif.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RingtoneSaveTask extends AsyncTask<String, String, String> {

    Context context;
    String fileName;
    /**
     * Null until prepareFile assigns it on the worker thread; applyRingtone reads it afterwards on
     * the UI thread.
     */
    File targetFile;
    String sourceUrl;
    String title;
    /**
     * A RingtoneManager type (TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM), or 100 to pass the
     * file on to a contact picker, or 101 to share it.
     */
    int target;
    ProgressDialog progressDialog;

    @Override
    public String doInBackground(String... strings) {
        return prepareFile(strings);
    }

    @Override
    public void onPostExecute(String result) {
        applyRingtone(result);
    }

    @Override
    public void onProgressUpdate(String... values) {
        // Progress goes to an empty hook, and nothing in this class calls publishProgress.
        onProgressNoop(values);
    }

    public void onProgressNoop(String... values) {
    }

    /**
     * The constructor only stores its arguments. context must be an Activity when target is 100 or
     * 101, because applyRingtone casts it to start an activity.
     */
    public RingtoneSaveTask(String fileName, String title, String sourceUrl, int target, Context context) {
        this.fileName = fileName;
        this.title = title;
        this.sourceUrl = sourceUrl;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

    }


    public String prepareFile(String... strings) {
        try {
            // mkdir creates only the last folder, and its result is not checked, so a folder that
            // already exists is fine.
            String filesPath = Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name);
            File dir = new File(filesPath);
            dir.mkdir();
            targetFile = new File(dir, this.fileName);
            // An existing file is reused as-is; a run that fails deletes what it wrote, so an
            // error answer or a cut-off transfer leaves no file and the next run fetches it again.
            if (targetFile.exists()) {
                return "Success";
            } else if (this.sourceUrl != null) {
                // The name is appended to sourceUrl unchanged and only spaces are escaped. For
                // example, the prefix "base/" with "my tone.mp3" gives "base/my%20tone.mp3".
                URL url = new URL((this.sourceUrl + this.fileName).replace(" ", "%20"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(true);
                connection.connect();
                try (InputStream stream = connection.getInputStream();
                     FileOutputStream streamOut = new FileOutputStream(this.targetFile)) {
                    byte[] b = new byte[1024];
                    // Copies 1 KB at a time until read reports the end of the stream.
                    // Try-with-resources closes both streams even when a write throws.
                    while (true) {
                        int read = stream.read(b);
                        if (read <= 0) {
                            break;
                        }
                        streamOut.write(b, 0, read);
                    }
                }
                return "Success";
            } else {
                AssetFileDescriptor assetFileDescriptor = null;
                byte[] buffer = new byte[1024];

                StringBuilder resourcePath = new StringBuilder();
                resourcePath.append("android.resource://");
                resourcePath.append(this.context.getPackageName());
                resourcePath.append("/raw/");
                String resourceName = this.fileName.substring(0, this.fileName.lastIndexOf('.'));
                resourcePath.append(resourceName);
                try {
                    assetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(Uri.parse(resourcePath.toString()), "r");
                } catch (FileNotFoundException e) {
                    // a missing raw resource leaves the descriptor null
                }
                try (FileInputStream fileInputStream = assetFileDescriptor.createInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                    while (true) {
                        int bytesRead = fileInputStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                }
                return "Success";
            }
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            // Every call that can throw IOException runs after targetFile is assigned, so
            // targetFile is set by the time this runs.
            targetFile.delete();
            return "fail";
        }
    }

    public void applyRingtone(String result) {
        Uri uri;
        progressDialog.dismiss();
        // Any result other than "Success" only dismisses the dialog, and no message is shown.
        if (result.equals("Success")) {
            ContentResolver contentResolver = this.context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // _data ties the MediaStore row to the file's absolute path, which the query below
            // also matches on.
            contentValues.put("_data", this.targetFile.getAbsolutePath());
            contentValues.put("title", this.title);
            contentValues.put("mime_type", "audio/mp3");
            contentValues.put("_size", this.targetFile.length());
            contentValues.put("artist", this.context.getString(R.string.app_name));

            // Exactly one type flag is set. Targets 100 and 101 fall through to the default case,
            // so they are marked as ringtones with no toast.
            if (this.target != RingtoneManager.TYPE_ALARM) {
                switch (this.target) {
                    case RingtoneManager.TYPE_RINGTONE:
                        contentValues.put("is_ringtone", true);
                        Toast.makeText(this.context, this.title + this.context.getString(R.string.ringi_info_setringtoast), Toast.LENGTH_LONG).show();
                        break;
                    case RingtoneManager.TYPE_NOTIFICATION:
                        contentValues.put("is_notification", true);
                        Toast.makeText(this.context, this.title + this.context.getString(R.string.ringi_info_setnotifitoast), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        contentValues.put("is_ringtone", true);
                        break;
                }
            } else {
                contentValues.put("is_alarm", true);
                Toast.makeText(this.context, this.title + this.context.getString(R.string.ringi_info_setalarmtoast), Toast.LENGTH_LONG).show();
            }
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(this.targetFile.getAbsolutePath());
            // Looks up an existing row for the same path, so that running again updates that row
            // instead of inserting a duplicate.
            Cursor query = contentResolver.query(contentUriForPath, new String[]{"_id"}, "_data=?", new String[]{this.targetFile.getAbsolutePath()}, null);
            if (query == null || query.getCount() <= 0) {
                // insert can return null, and in that case nothing further happens.
                uri = contentResolver.insert(contentUriForPath, contentValues);
                if (query != null) query.close();
            } else {
                query.moveToFirst();
                long id = query.getLong(0);
                try {
                    contentResolver.update(contentUriForPath, contentValues, "_data=?", new String[]{this.targetFile.getAbsolutePath()});
                    uri = ContentUris.withAppendedId(contentUriForPath, id);
                    query.close();
                } catch (Exception e) {
                    // If the update throws, the existing row's id is still used, so the file is
                    // applied with whatever values that row already holds.
                    uri = ContentUris.withAppendedId(contentUriForPath, id);
                    query.close();
                }
            }
            if (uri != null) {
                if (this.target != 100) {
                    if (this.target == 101) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("audio/mp3");
                        // Shares the content Uri through a chooser and returns, so the file does
                        // not become any default sound.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri.toString()));
                        ((Activity) this.context).startActivity(Intent.createChooser(intent, "Share audio File"));
                        return;
                    }
                    try {
                        // Here target also serves as the RingtoneManager type; for example,
                        // TYPE_ALARM sets the default alarm sound. Failures are only printed.
                        RingtoneManager.setActualDefaultRingtoneUri(this.context, this.target, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The Uri is stored in GlobalState for the code that handles the contact
                        // picker result with request code 1. Any error here is swallowed.
                        GlobalState.selectedShowName = uri.toString();
                        ((Activity) this.context).startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                    } catch (Throwable t) {
                    }
                }
            }
        }
    }
}
