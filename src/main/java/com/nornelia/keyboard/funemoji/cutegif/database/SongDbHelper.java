/*
 * Opens dbSongs.db at schema version 1 and creates the songs table on first use. On any version
 * change, up or down, the table is dropped and rebuilt, so all stored rows are lost.
 */
package com.nornelia.keyboard.funemoji.cutegif.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SongDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "dbSongs.db";

    public SongDbHelper(Context context) {
        // Changing this version number is what triggers onUpgrade or onDowngrade.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SongsContract.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(SongsContract.DROP_TABLE);
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
