/*
 * A lazily created singleton that guards the SQLiteUtils calls with argument checks, locks and
 * cursor cleanup. initDatabase must run first with a non-null Context. Until then every data
 * method returns null, false or an empty list, or does nothing. Remote-config operations serialize
 * on one static lock and shunt operations on another, so statements on the same table never run at
 * the same time from two threads. Each cursor obtained is closed in finally, and callers receive
 * parsed RemoteConfigInfo objects or booleans rather than cursors.
 */
package com.reyun.solar.engine.remoteconfig.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;
import com.reyun.solar.engine.utils.SolarEngineUtils;

import java.util.ArrayList;
import java.util.List;

public final class SeDbManager {
    private static final String TAG = "SeDbManager";

    /**
     * Set by initDatabase, even to null, and checked by every data method before it touches the
     * database.
     */
    private Context context;
    private SeDbHelper seDbHelper;

    /**
     * Shared by findOne, rcRemoveAll, rcServerInsert and findRemoteConfigInfos, so a read never
     * sees a half-done delete-and-insert.
     */
    private static final Object lockRemoteConfigTable = new Object();
    /**
     * Shared by insertShunt and isReportShuntEvent.
     */
    private static final Object lockShuntTable = new Object();

    private SeDbManager() {
    }

    public static SeDbManager getInstance() {
        return ClassHolder.SOLAR_ENGINE_DATABASE_MANAGER;
    }

    /**
     * A null or empty name returns null without querying. Otherwise the first row for the name in
     * this process is parsed, or null is returned when no row matches or an error occurs.
     */
    public RemoteConfigInfo findOne(String name) {
        if (context == null || seDbHelper == null || TextUtils.isEmpty(name)) {
            return null;
        }
        Cursor cursor = null;
        RemoteConfigInfo remoteConfigInfo = null;
        try {
            synchronized (lockRemoteConfigTable) {
                cursor = SQLiteUtils.findOne(seDbHelper, name);
                if (!SQLiteUtils.checkCursorAvailable(cursor)) {
                    return null;
                }
                if (cursor != null) {
                    remoteConfigInfo = SQLiteUtils.parseRemoteConfigInfo(cursor);
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findOne", e);
            return null;
        } finally {
            SolarEngineUtils.closeCurse(cursor);
        }
        return remoteConfigInfo;
    }

    /**
     * Each call replaces the helper with a new SeDbHelper. A null context is still stored, which
     * makes all later calls return early.
     */
    public synchronized void initDatabase(Context context) {
        this.context = context;
        if (Objects.isNull(context)) {
            SolarEngineLogger.error(TAG, "database init failed,context is null");
            return;
        }
        seDbHelper = new SeDbHelper(context);
    }

    public void insertShunt(String subjectId, String groupId, String entityId, String appKey) {
        if(context == null || seDbHelper == null) {
            return;
        }
        try {
            synchronized (lockShuntTable) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("subjectId", subjectId);
                contentValues.put("groupId", groupId);
                contentValues.put("entityId", entityId);
                contentValues.put("appkey", appKey);
                SQLiteUtils.insertShunt(seDbHelper, contentValues);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "insertShunt", e);
        }
    }

    /**
     * Returns true when at least one shunt row matches all four ids and the current process. For
     * example, after insertShunt("s","g","e","k"), the same arguments give a count of 1 and
     * therefore true. Any failure or an uninitialized manager gives false.
     */
    public synchronized boolean isReportShuntEvent(String subjectId, String groupId, String entityId, String appKey) {
        if (context == null || seDbHelper == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            synchronized (lockShuntTable) {
                cursor = SQLiteUtils.isReportShuntEvent(seDbHelper, subjectId, groupId, entityId, appKey);
                if (SQLiteUtils.checkCursorAvailable(cursor)) {
                    int count = cursor != null ? cursor.getInt(0) : 0;
                    if(count > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "isReportShuntEvent", e);
        } finally {
            SolarEngineUtils.closeCurse(cursor);
        }
        return false;
    }

    public void rcRemoveAll() {
        if (context == null || seDbHelper == null) {
            return;
        }
        try {
            synchronized (lockRemoteConfigTable) {
                SQLiteUtils.rcRemoveAll(seDbHelper);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcRemoveAll", e);
        }
    }

    public void rcServerInsert(RemoteConfigInfo params) {
        if (params == null || context == null || seDbHelper == null) {
            return;
        }
        try {
            synchronized (lockRemoteConfigTable) {
                ContentValues contentValues = SQLiteUtils.createRemoteConfigContentValues(params);
                SQLiteUtils.rcServerInsert(seDbHelper, contentValues);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "rcServerInsert", e);
        }
    }

    /**
     * Returns the rows oldest first. An empty list comes back when the manager is not initialized,
     * no rows exist, or the query fails, and the finally block closes the cursor even on the early
     * return.
     */
    public List<RemoteConfigInfo> findRemoteConfigInfos() {
        if(context == null || seDbHelper == null) {
            return new ArrayList<>();
        }
        List<RemoteConfigInfo> remoteConfigInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            synchronized (lockRemoteConfigTable) {
                cursor = SQLiteUtils.findRemoteConfigInfos(seDbHelper);
                if (SQLiteUtils.checkCursorAvailable(cursor)) {
                    return SQLiteUtils.parseRemoteConfigInfos(cursor);
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "findRemoteConfigInfos", e);
        } finally {
            SolarEngineUtils.closeCurse(cursor);
        }
        return remoteConfigInfoList;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization ensures it is created only once.
     */
    public static final class ClassHolder {
        private static final SeDbManager SOLAR_ENGINE_DATABASE_MANAGER = new SeDbManager();

        private ClassHolder() {
        }
    }
}
