/*
 * Callers run the SQLite transaction pattern through these helpers in order: beginTransaction,
 * then transactionSuccess after the work, then endTransaction in every case. Ending without the
 * success mark rolls the work back.
 */
package com.reyun.solar.engine.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Database helpers: each one ignores a null argument.
 */
public final class SolarEngineUtils {
    private SolarEngineUtils() {
    }

    public static boolean isDatabaseUnAvailable(SQLiteDatabase database) {
        return database == null || !database.isOpen();
    }

    public static void beginTransaction(SQLiteDatabase database) {
        if (database != null) {
            database.beginTransaction();
        }
    }

    public static void transactionSuccess(SQLiteDatabase database) {
        if (database != null) {
            database.setTransactionSuccessful();
        }
    }

    public static void endTransaction(SQLiteDatabase database) {
        // The inTransaction check lets endTransaction run from a finally block even when begin
        // never happened.
        if (database != null && database.inTransaction()) {
            database.endTransaction();
        }
    }

    public static void closeCurse(Cursor cursor) {
        // The isClosed check makes a second close harmless.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
