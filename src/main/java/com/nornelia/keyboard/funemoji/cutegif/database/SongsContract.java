/*
 * Holds the songs table name, its column names and the SQL to create and drop it. Every column but
 * id is TEXT, so category and favourite flags are stored as strings.
 */
package com.nornelia.keyboard.funemoji.cutegif.database;

import android.provider.BaseColumns;

public class SongsContract {
    /**
     * Column order here is the order SELECT * returns, which SongDao's positional reads assume.
     * INTEGER PRIMARY KEY makes id the row id that SQLite fills in when an insert omits it.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + SongColumns.TABLE_NAME +
            "(" +
            "id" + " INTEGER PRIMARY KEY," +
            SongColumns.NAME + " TEXT," +
            SongColumns.CATEGORY + " TEXT," +
            SongColumns.FAVOURITE + " TEXT," +
            SongColumns.SHOW_NAME + " TEXT" +
            ")";

    public static abstract class SongColumns implements BaseColumns {
        public static final String TABLE_NAME = "songs";
        public static final String NAME = "name";
        public static final String CATEGORY = "category";
        public static final String FAVOURITE = "favourite";
        public static final String SHOW_NAME = "showName";
    }

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + SongsContract.SongColumns.TABLE_NAME;
}
