/*
 * Robolectric tests of RingtoneSaveTask, which copies a bundled sound or downloads one from a URL
 * into a file, registers it with the media store and then sets it as ringtone, notification or
 * alarm, or for targets 100 and 101 opens a contact picker or a share chooser. A content provider
 * under the "media" authority records the registered rows, and a loopback HTTP server serves one
 * tone plus a path whose transfer breaks off. The run helper executes the task, waits for its
 * result, drains the main looper so the task's UI work runs, and checks that its dialog was
 * closed.
 */
package com.nornelia.keyboard.funemoji.cutegif.parts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.GlobalState;
import com.nornelia.keyboard.funemoji.cutegif.common.RingtoneSaveTask;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSaveTaskTest {
    /** The device's media store: rows found by _data, ids in the uri, mime type by row. */
    public static class MediaProvider extends ContentProvider {
        /**
         * A row's position plus one is its id, so the first insert gets id 1, which uri() relies
         * on.
         */
        final List<ContentValues> rows = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied so that later changes to the caller's object do not alter the
            // stored row.
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // Rows are matched only by the first selection argument against _data; the where text
            // is not read.
            for (int i = 0; i < rows.size(); i++) if (rows.get(i).getAsString("_data").equals(args[0])) cursor.addRow(new Object[]{i + 1});
            return cursor;
        }
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            // A later run that finds the file's row and updates it keeps the table at one row,
            // which the first test checks after three runs.
            for (ContentValues row : rows) if (row.getAsString("_data").equals(args[0])) row.putAll(values);
            return 1;
        }
        public String getType(Uri uri) { return rows.get((int) ContentUris.parseId(uri) - 1).getAsString("mime_type"); }
        public int delete(Uri uri, String where, String[] args) { return 0; }
    }

    Activity activity;
    MediaProvider media;
    HttpServer server;
    /**
     * Counts every request to the "/" context, 404s included, so the URL test can show the tone
     * was downloaded only once.
     */
    int hits;
    final byte[] served = "ID3 sound bytes".getBytes();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        media = Robolectric.buildContentProvider(MediaProvider.class).create("media").get();
        // Port 0 lets the system choose a free port; url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // getPath is already decoded, so the space in "my tone.mp3" matches; any other path
            // gets 404 with length -1, meaning no body.
            boolean found = exchange.getRequestURI().getPath().equals("/tones/my tone.mp3");
            hits++;
            exchange.sendResponseHeaders(found ? 200 : 404, found ? served.length : -1);
            if (found) exchange.getResponseBody().write(served);
            exchange.close();
        });
        // The more specific "/cut/" prefix takes these requests ahead of "/".
        server.createContext("/cut/", exchange -> { // the transfer breaks off after a few bytes
            // A length of 0 means a chunked body of unknown size, so the client cannot tell the
            // transfer is short until the connection breaks.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(served, 0, 4);
            exchange.getResponseBody().flush();
            throw new IOException("cut off");
        });
        server.start();
    }

    @After
    public void tearDown() { server.stop(0); }

    /** The row the task registered: its uri as the media store hands it out, and its copied file. */
    Uri uri() { return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file().getPath()), 1); }

    /**
     * Valid only after a run has registered a row; the row's _data column holds the copied file's
     * path.
     */
    File file() { return new File(media.rows.get(0).getAsString("_data")); }

    /**
     * The task joins this base with the file name, so "my tone.mp3" is fetched from "/tones/my
     * tone.mp3".
     */
    String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/tones/"; }

    String run(String file, String title, String url, int target) throws Exception {
        RingtoneSaveTask task = new RingtoneSaveTask(file, title, url, target, activity);
        // get blocks until the background work finishes and returns its result string, but the
        // main-thread follow-up only runs once the looper is idled.
        task.execute();
        String result = task.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Every path, failure included, must close the dialog the task showed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return result;
    }

    @Test
    public void rawSoundIsCopiedRegisteredOnceAndSetAsRingtoneNotificationAndAlarm() throws Exception {
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] toasts = {"Opening is set as your ringtone", "Opening is set as your notification sound", "Opening is set as your alarm sound"};
        for (int i = 0; i < 3; i++) {
            assertEquals("Success", run("opening.mp3", "Opening", null, types[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Each default sound points at the same registered row, id 1.
            assertEquals(uri(), RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]));
        }
        try (var raw = activity.getResources().openRawResource(R.raw.opening)) {
            // The copied file must match the raw resource byte for byte.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file().toPath()));
        }
        // Three runs for three targets leave one row carrying all three flags.
        assertEquals(1, media.rows.size());
        ContentValues row = media.rows.get(0);
        assertEquals("Opening", row.getAsString("title"));
        assertTrue(row.getAsBoolean("is_ringtone") && row.getAsBoolean("is_notification") && row.getAsBoolean("is_alarm"));
    }

    @Test
    public void urlSoundIsFetchedOnceThenPicksContactAndShares() throws Exception {
        assertEquals("Success", run("my tone.mp3", "Mine", url(), 100));
        assertArrayEquals(served, Files.readAllBytes(file().toPath()));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // The contact pick flow leaves the registered row's uri as a string in GlobalState for the
        // result handler.
        assertEquals(uri().toString(), GlobalState.selectedShowName);

        assertEquals("Success", run("my tone.mp3", "Mine", url(), 101));
        // The second run reuses the file copied by the first, so the server saw only one request.
        assertEquals(1, hits);
        // The chooser carries the send intent in its EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        assertEquals(uri(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void failedDownloadRegistersNothingAndLeavesNoFileBehind() throws Exception {
        // The base becomes "/tones/missing/", so the request for "/tones/missing/my tone.mp3" gets
        // 404.
        assertEquals("fail", run("my tone.mp3", "Gone", url() + "missing/", 1));
        assertTrue(media.rows.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the failure a correct URL succeeds and writes the full body, so nothing from the
        // failed run blocks the retry.
        assertEquals("Success", run("my tone.mp3", "Gone", url(), 1));
        assertArrayEquals(served, Files.readAllBytes(file().toPath()));
    }

    @Test
    public void downloadCutOffMidwayIsFetchedAgainNextTime() throws Exception {
        String cut = "http://127.0.0.1:" + server.getAddress().getPort() + "/cut/";
        assertEquals("fail", run("my tone.mp3", "Cut", cut, 1));
        // The four bytes received before the break are not taken as the finished file; the retry
        // downloads the full body.
        assertEquals("Success", run("my tone.mp3", "Cut", url(), 1));
        assertArrayEquals(served, Files.readAllBytes(file().toPath()));
    }
}
