/*
 * Reads and writes the songs table through SongDbHelper, opening a database for each call and
 * closing it afterwards. Rows are read by column position, so every query relies on the order in
 * columns: id 0, name 1, category 2, favourite 3, showName 4. Category and favourite are matched
 * and stored as strings, with favourite set to "1" or "0" by the methods that change it. List
 * queries return an empty list when nothing matches, and single-value lookups return null.
 */
package com.nornelia.keyboard.funemoji.cutegif.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nornelia.keyboard.funemoji.cutegif.adapter.Category;
import com.nornelia.keyboard.funemoji.cutegif.database.SongsContract.SongColumns;

import java.util.ArrayList;
import java.util.List;

public class SongDao {
    Context context;
    SongDbHelper dbHelper;
    /**
     * Projection used by every query here; cursorToName, cursorToShowName and the fixed indexes
     * below depend on this order, so it must not be reordered.
     */
    String[] columns = new String[]{"id", SongColumns.NAME,
            SongColumns.CATEGORY, SongColumns.FAVOURITE, SongColumns.SHOW_NAME};

    public SongDao(Context context) {
        this.context = context;
        dbHelper = new SongDbHelper(context);
    }

    /**
     * Inserts 19 fixed rows, all with category "1" and favourite "0", opening and closing the
     * database once per row. No step checks for existing rows, so a second call adds a second copy
     * of each.
     */
    public void populateDefaultSongs() {

        insertSong(new Song("opening", "1", "0", "Opening"));
        insertSong(new Song("xylophone", "1", "0", "Xylophone"));
        insertSong(new Song("applering", "1", "0", "Marimba"));
        insertSong(new Song("perfect", "1", "0", "Perfect Stranger"));
        insertSong(new Song("portland", "1", "0", "Cheetah Portland"));
        insertSong(new Song("noflavor", "1", "0", "No Flavor"));
        insertSong(new Song("mrex", "1", "0", "Opening Loved Mixed"));
        insertSong(new Song("opening2", "1", "0", "Openning MixDJ"));
        insertSong(new Song("ormix", "1", "0", "Open Remix"));
        insertSong(new Song("im", "1", "0", "IM The One"));
        insertSong(new Song("il", "1", "0", "Cax Tone"));
        insertSong(new Song("opening1", "1", "0", "Opening Mixup"));
        insertSong(new Song("openingmix", "1", "0", "Openning mixed"));
        insertSong(new Song("atone", "1", "0", "2016 Tone"));
        insertSong(new Song("despacito", "1", "0", "Despacito Tone"));
        insertSong(new Song("gooff", "1", "0", "Go Off Mixxo"));
        insertSong(new Song("xo", "1", "0", "XO Tourlife"));
        insertSong(new Song("humble", "1", "0", "Humble Tone"));
        insertSong(new Song("iletme", "1", "0", "iLet Me Love"));


    }

    /**
     * The id column is not written, so SQLite assigns the next row id and the song's own id is
     * ignored. Returns that new id, or -1 if the insert fails.
     */
    public long insertSong(Song song) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SongColumns.NAME, song.getName());
        values.put(SongColumns.CATEGORY, song.getCategory());
        values.put(SongColumns.FAVOURITE, song.getFavourite());
        values.put(SongColumns.SHOW_NAME, song.getShowName());
        long id = database.insert(SongColumns.TABLE_NAME, null, values);
        database.close();
        return id;
    }

    public ArrayList<String> getNamesByCategory(String category) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Exact string match on category; there is no ORDER BY, so rows come back in whatever
        // order SQLite yields.
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.CATEGORY + "= ?", new String[]{category}, null, null, null);
        ArrayList<String> songNames = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songNames.add(cursorToName(cursor));
            } while (cursor.moveToNext());
            database.close();
        } else {
            database.close();
        }
        if (cursor != null) cursor.close();

        return songNames;
    }

    /**
     * Passing "1" gives the name of every marked row, and "0" gives every unmarked one.
     */
    public ArrayList<String> getNamesByFavourite(String favourite) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.FAVOURITE + "= ?", new String[]{favourite}, null, null, null);
        ArrayList<String> songNames = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songNames.add(cursorToName(cursor));
            } while (cursor.moveToNext());
            database.close();
        } else {
            database.close();
        }
        if (cursor != null) cursor.close();

        return songNames;
    }

    /**
     * Same filter as getNamesByFavourite, but collects column 4, the show name, for each row.
     */
    public ArrayList<String> getShowNamesByFavourite(String favourite) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.FAVOURITE + "= ?", new String[]{favourite}, null, null, null);
        ArrayList<String> songShowNames = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songShowNames.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
            database.close();
        } else {
            database.close();
        }
        if (cursor != null) cursor.close();

        return songShowNames;
    }

    /**
     * Only the first matching row counts when names repeat, for example after populateDefaultSongs
     * runs twice; returns null when no row has that name.
     */
    public String getFavouriteByName(String name) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.NAME + "= ?", new String[]{name}, null, null, null);
        String favourite = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            favourite = cursor.getString(3);
        }
        cursor.close();
        database.close();
        return favourite;
    }

    /**
     * Maps display text back to the stored name, which getSoundItemsByCategory also uses as the
     * file base name; returns null when no row matches.
     */
    public String getNameByShowName(String showName) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.SHOW_NAME + "= ?", new String[]{showName}, null, null, null);
        String songName = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            songName = cursor.getString(1);
        }
        cursor.close();
        database.close();
        return songName;
    }

    public ArrayList<String> getShowNamesByCategory(String category) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.CATEGORY + "= ?", new String[]{category}, null, null, null);
        ArrayList<String> showNames = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                showNames.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
            database.close();
        } else {
            database.close();
        }
        if (cursor != null) cursor.close();

        return showNames;
    }

    /**
     * Builds one Category per row, with the title from showName and the file name from name plus
     * ".mp3". Example: the row (xo, XO Tourlife) yields Category(0, "XO Tourlife", "xo.mp3")
     * holding a single child Category(1, "XO Tourlife", "xo.mp3").
     */
    public ArrayList<Category> getSoundItemsByCategory(String category) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.CATEGORY + "= ?", new String[]{category}, null, null, null);
        ArrayList<Category> soundItems = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String title = cursor.getString(4);
                String fileName = cursor.getString(1) + ".mp3";
                Category soundItem = new Category(0, title, fileName);
                soundItem.children = new ArrayList<Category>();
                soundItem.children.add(new Category(1, title, fileName));
                soundItems.add(soundItem);
            } while (cursor.moveToNext());
            database.close();
        } else {
            database.close();
        }
        if (cursor != null) cursor.close();

        return soundItems;
    }

    /**
     * Matches on showName, not name; every row with that show name is flagged as "1".
     */
    public void markFavourite(String showName) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SongColumns.FAVOURITE, "1");
        database.update(SongColumns.TABLE_NAME, values, SongColumns.SHOW_NAME + " = ?", new String[]{showName});
        database.close();
    }

    /**
     * Reads favourite from the first row with that show name, which is the value markFavourite and
     * unmarkFavourite change; returns null when nothing matches.
     */
    public String getFavouriteByShowName(String showName) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(SongColumns.TABLE_NAME, columns,
                SongColumns.SHOW_NAME + "= ?", new String[]{showName}, null, null, null);
        String favourite = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            favourite = cursor.getString(3);
        }
        cursor.close();
        database.close();
        return favourite;
    }

    /**
     * Sets favourite to "0" on every row with that show name, undoing markFavourite; when no row
     * matches, the table is left unchanged.
     */
    public void unmarkFavourite(String showName) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SongColumns.FAVOURITE, "0");
        database.update(SongColumns.TABLE_NAME, values, SongColumns.SHOW_NAME + " = ?", new String[]{showName});
        database.close();
    }

    /**
     * SELECT * returns columns in CREATE_TABLE order, which matches columns, so cursorToSong's
     * indexes still hold.
     */
    public List<Song> getAllSongs() {
        List<Song> songs = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SongColumns.TABLE_NAME;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Song song = cursorToSong(cursor);
                songs.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return songs;
    }

    /**
     * Expects a cursor already positioned on a row whose columns are in table order.
     */
    public Song cursorToSong(Cursor cursor) {
        Song song = new Song();
        song.setId(cursor.getString(0));
        song.setName(cursor.getString(1));
        song.setCategory(cursor.getString(2));
        song.setFavourite(cursor.getString(3));
        return song;
    }

    /**
     * Position 1 is name under the columns projection.
     */
    public String cursorToName(Cursor cursor) {
        return cursor.getString(1);
    }

    /**
     * Position 4 is showName under the columns projection.
     */
    public String cursorToShowName(Cursor cursor) {
        return cursor.getString(4);
    }

    /**
     * A null where clause deletes every row; returns how many rows were removed.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete(SongColumns.TABLE_NAME, null, null);
    }
}
