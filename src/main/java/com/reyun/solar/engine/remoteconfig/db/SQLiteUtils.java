/*
 * Static helpers that read and write the remote-config table and the shunt table through a
 * SeDbHelper, limiting each query, insert and delete to rows of the current process name taken
 * from SolarEngine. Each database method opens a readable database and returns early when
 * SolarEngineUtils reports it unavailable. It then wraps its statements in begin, success and end
 * transaction calls, and logs failures instead of throwing them. Query methods return an open,
 * unpositioned Cursor that the caller must move with checkCursorAvailable, parse with
 * parseRemoteConfigInfo(s) and close. createRemoteConfigContentValues turns a RemoteConfigInfo
 * into the row that rcServerInsert stores.
 */
package com.reyun.solar.engine.remoteconfig.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.SolarEngineUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

public class SQLiteUtils {
    private static final String TAG = "SQLiteUtils";

    /**
     * Returns true only when the cursor is non-null, has at least one row and could move to the
     * first row. On true the cursor sits on row 0, which both parse methods rely on because they
     * read before moving. Any exception is logged and gives false.
     */
    public static boolean checkCursorAvailable(Cursor cursor) {
        try {
            return cursor != null && cursor.getCount() > 0 && cursor.moveToFirst();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "checkCursorAvailable", e);
            return false;
        }
    }

    /**
     * Values are stored as text; the type column gives a number, boolean or JSON value its type
     * back (see RemoteConfigInfo.type), and a string stays as it is.
     */
    private static Object typedValue(int type, String value) throws JSONException {
        // For a type in 2..4 the text is parsed as a JSON value, so "12" becomes Integer 12,
        // "true" becomes Boolean.TRUE and "{...}" becomes a JSONObject. Malformed text throws
        // JSONException into the caller's catch.
        return type >= 2 && type <= 4 && value != null ? new JSONTokener(value).nextValue() : value;
    }

    /**
     * A null params gives an empty ContentValues rather than null.
     */
    public static ContentValues createRemoteConfigContentValues(RemoteConfigInfo params) {
        ContentValues contentValues = new ContentValues();
        if(params == null) {
            return contentValues;
        }
        try {
            contentValues.put("name", params.name);
            contentValues.put("type", params.type);
            // The value is always stored as text, so a null value becomes the string "null", and
            // typedValue restores the type on read.
            contentValues.put("value", String.valueOf(params.value));
            contentValues.put("source", params.source);
            contentValues.put("data_status", params.data_status);
            // Insertion time, which findRemoteConfigInfos uses to order rows oldest first.
            contentValues.put("tms", System.currentTimeMillis());
            contentValues.put("subject_name", params.subject_name);
            contentValues.put("subject_value", params.subject_value);
            contentValues.put("group_id", params.group_id);
            contentValues.put("entity_id", params.entity_id);
            contentValues.put("status", params.status);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "createRemoteConfigContentValues", e);
        }
        return contentValues;
    }

    /**
     * Matches on name and the current process. Returns null when the database is unavailable or
     * the query throws, otherwise a cursor the caller must check and close.
     */
    public static Cursor findOne(SeDbHelper seDbHelper, String name) {
        SQLiteDatabase database = getDatabase(seDbHelper);
        if (SolarEngineUtils.isDatabaseUnAvailable(database)) {
            return null;
        }
        Cursor cursor = null;
        try {
            SolarEngineUtils.beginTransaction(database);
            cursor = database.rawQuery("SELECT * FROM se_remote_config WHERE name = ? and process = ?",
                    new String[]{name, SolarEngine.getInstance().getProcessName()}, null);
            SolarEngineUtils.transactionSuccess(database);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findOne", e);
        } finally {
            SolarEngineUtils.endTransaction(database);
        }
        return cursor;
    }

    /**
     * Returns every remote-config row of the current process in ascending tms, meaning insertion
     * order, or null on failure.
     */
    public static Cursor findRemoteConfigInfos(SeDbHelper seDbHelper) {
        SQLiteDatabase database = getDatabase(seDbHelper);
        if (SolarEngineUtils.isDatabaseUnAvailable(database)) {
            return null;
        }
        Cursor cursor = null;
        try {
            SolarEngineUtils.beginTransaction(database);
            cursor = database.rawQuery("SELECT * FROM se_remote_config WHERE process = ? ORDER BY tms ASC",
                    new String[]{ SolarEngine.getInstance().getProcessName()}, null);
            SolarEngineUtils.transactionSuccess(database);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findRemoteConfigInfos", e);
        } finally {
            SolarEngineUtils.endTransaction(database);
        }
        return cursor;
    }

    /**
     * Returns null for a null helper or when opening throws. Callers pass the result to
     * isDatabaseUnAvailable before any use.
     */
    private static SQLiteDatabase getDatabase(SeDbHelper seDbHelper) {
        SQLiteDatabase database = null;
        if (seDbHelper == null) {
            return database;
        }
        try {
            database = seDbHelper.getReadableDatabase();
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "getTableSize", e);
        }
        return database;
    }

    /**
     * Writes the process column into the caller's ContentValues, so the passed object is changed.
     */
    public static void insertShunt(SeDbHelper seDbHelper, ContentValues contentValues) {
        SQLiteDatabase database = getDatabase(seDbHelper);
        if (SolarEngineUtils.isDatabaseUnAvailable(database)) {
            return;
        }
        try {
            SolarEngineUtils.beginTransaction(database);
            contentValues.put("process", SolarEngine.getInstance().getProcessName());
            database.insert("se_shunt", null, contentValues);
            SolarEngineUtils.transactionSuccess(database);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "insertShunt", e);
        } finally {
            SolarEngineUtils.endTransaction(database);
        }
    }

    /**
     * count(*) always yields one row, so after a successful query the caller reads the number at
     * column 0 once checkCursorAvailable has moved to it.
     */
    public static Cursor isReportShuntEvent(SeDbHelper seDbHelper,
                                            String subjectId, String groupId, String entityId, String appkey) {
        SQLiteDatabase database = getDatabase(seDbHelper);
        if (SolarEngineUtils.isDatabaseUnAvailable(database)) {
            return null;
        }
        Cursor cursor = null;
        try {
            SolarEngineUtils.beginTransaction(database);
            cursor = database.rawQuery("SELECT count(*) FROM se_shunt "
                            + "WHERE subjectId = ? AND "
                            + "groupId = ? AND "
                            + "entityId = ? AND "
                            + "appkey = ? AND "
                            + "process = ?",
                    new String[] {
                            subjectId, groupId, entityId, appkey, SolarEngine.getInstance().getProcessName()}, null);
            SolarEngineUtils.transactionSuccess(database);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "isReportShuntEvent", e);
        } finally {
            SolarEngineUtils.endTransaction(database);
        }
        return cursor;
    }

    /**
     * Reads only the row the cursor is on, so the cursor must already be positioned. type is read
     * before value because typedValue needs it. If a column is missing or the value fails to
     * parse, the fields after that point keep their defaults and the partly filled object is still
     * returned.
     */
    public static RemoteConfigInfo parseRemoteConfigInfo(Cursor cursor) {
        RemoteConfigInfo info = new RemoteConfigInfo();
        try {
            info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            info.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            info.data_status = cursor.getInt(cursor.getColumnIndexOrThrow("data_status"));
            info.value = typedValue(info.type, cursor.getString(cursor.getColumnIndexOrThrow("value")));
            info.source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
            info.subject_name = cursor.getString(cursor.getColumnIndexOrThrow("subject_name"));
            info.subject_value = cursor.getString(cursor.getColumnIndexOrThrow("subject_value"));
            info.group_id = cursor.getString(cursor.getColumnIndexOrThrow("group_id"));
            info.entity_id = cursor.getString(cursor.getColumnIndexOrThrow("entity_id"));
            info.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "parseRemoteConfigInfo", e);
        }
        return info;
    }

    /**
     * The do-while reads the current row before calling moveToNext, so the cursor must already be
     * on the first row. An exception stops the loop, drops the failing row and returns the rows
     * parsed so far.
     */
    public static List<RemoteConfigInfo> parseRemoteConfigInfos(Cursor cursor) {
        List<RemoteConfigInfo> list = new ArrayList<>();
        try {
            do {
                RemoteConfigInfo info = new RemoteConfigInfo();
                info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                info.data_status = cursor.getInt(cursor.getColumnIndexOrThrow("data_status"));
                info.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                info.value = typedValue(info.type, cursor.getString(cursor.getColumnIndexOrThrow("value")));
                info.source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                info.subject_name = cursor.getString(cursor.getColumnIndexOrThrow("subject_name"));
                info.subject_value = cursor.getString(cursor.getColumnIndexOrThrow("subject_value"));
                info.group_id = cursor.getString(cursor.getColumnIndexOrThrow("group_id"));
                info.entity_id = cursor.getString(cursor.getColumnIndexOrThrow("entity_id"));
                info.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                list.add(info);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "parseRemoteConfigInfo", e);
        }
        return list;
    }

    /**
     * Deletes only this process's remote-config rows, and rows written under other process names
     * stay.
     */
    public static void rcRemoveAll(SeDbHelper seDbHelper) {
        SQLiteDatabase database = getDatabase(seDbHelper);
        if (SolarEngineUtils.isDatabaseUnAvailable(database)) {
            return;
        }
        try {
            SolarEngineUtils.beginTransaction(database);
            database.execSQL("delete from se_remote_config where process = ?",
                    new String[]{SolarEngine.getInstance().getProcessName()});
            SolarEngineUtils.transactionSuccess(database);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcRemoveAll", e);
        } finally {
            SolarEngineUtils.endTransaction(database);
        }
    }

    /**
     * Acts as an upsert keyed by name and process: existing rows for the name are deleted and the
     * new values inserted inside one transaction, so the delete and the insert commit or roll back
     * together.
     */
    public static void rcServerInsert(SeDbHelper seDbHelper, ContentValues values) {
        if (values == null) {
            return;
        }
        SQLiteDatabase database = getDatabase(seDbHelper);
        if (SolarEngineUtils.isDatabaseUnAvailable(database)) {
            return;
        }
        Cursor cursor = null;
        try {
            SolarEngineUtils.beginTransaction(database);
            cursor = database.rawQuery("select * from se_remote_config where name = ? and process = ?",
                    new String[]{values.getAsString("name"),
                            SolarEngine.getInstance().getProcessName()});
            // A null cursor skips the insert entirely. The row count comes from getCount, so the
            // position change from moveToNext does not affect it.
            if(cursor != null) {
                cursor.moveToNext();
                int count = cursor.getCount();
                if(count > 0) {
                    // Replace any existing row with this name in the current process
                    database.execSQL("delete from se_remote_config where name = ? and process = ?",
                            new String[]{values.getAsString("name"),
                                    SolarEngine.getInstance().getProcessName()});
                }
                // The process column is added to the caller's ContentValues here, because
                // createRemoteConfigContentValues does not set it.
                values.put("process", SolarEngine.getInstance().getProcessName());
                database.insert(
                        "se_remote_config", null, values);
            }
            SolarEngineUtils.transactionSuccess(database);
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcServerInsert", e);
        } finally {
            SolarEngineUtils.endTransaction(database);
            // The lookup cursor is closed after the transaction has ended, on success and on
            // failure alike.
            SolarEngineUtils.closeCurse(cursor);
        }
    }
}
