package com.reyun.solar.engine.remoteconfig.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The remote config database: the cached parameters (se_remote_config) and the A/B exposures
 * already reported (se_shunt), each row tagged with its process.
 */
public class SeDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "se_remote_config.db";
    /**
     * Raising this makes SQLite call onUpgrade, which as written leaves the tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    public SeDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type, source and status hold the codes of RemoteConfigInfo; value is stored as text
        // whatever its type.
        db.execSQL("CREATE TABLE se_remote_config (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, type INTEGER, value TEXT, source INTEGER, data_status INTEGER, "
                + "tms INTEGER, subject_name TEXT, subject_value TEXT, group_id TEXT, "
                + "entity_id TEXT, status INTEGER, process TEXT)");
        // process keeps each process's rows apart.
        db.execSQL("CREATE TABLE se_shunt (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "subjectId TEXT, groupId TEXT, entityId TEXT, appkey TEXT, process TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // One version so far: nothing to upgrade.
    }
}
