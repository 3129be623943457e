/*
 * Room database implementation for a single crash_reports table at schema version 1.
 * createOpenHelper supplies the table DDL, the identity-hash record, the create and open
 * callbacks, and a schema check that compares the live table with the expected columns and the
 * unique event_id index. getDao lazily builds one shared CrashReportDao_Impl. clearAllTables
 * empties the table and compacts the file, and the invalidation tracker watches crash_reports.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CrashReportDb_Impl extends CrashReportDb {

    /**
     * Written once under the lock in getDao and read without it; volatile makes that unlocked read
     * see a fully built DAO created on another thread.
     */
    public volatile CrashReportDao _crashReportDao;

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No automatic migrations are declared, so the list is empty whatever specs are passed.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Wraps the delegate below in a RoomOpenHelper, then builds the SQLite open helper from the
     * configuration's context, name and factory, so every create, open or migration of the file
     * goes through these hooks.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate reports schema version 1. When an existing file opens, Room compares the
        // two hash strings after the delegate with the identity_hash stored in room_master_table,
        // and a mismatch makes Room refuse to open it.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every column is NOT NULL and id uses AUTOINCREMENT, so SQLite never reuses an
                // id, even after deletes; IF NOT EXISTS leaves an existing table alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `crash_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` TEXT NOT NULL, `report_json` TEXT NOT NULL, `crash_app_version` TEXT NOT NULL, `reporting_url` TEXT NOT NULL, `crash_timestamp_ms` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `not_before_ms` INTEGER NOT NULL, `created_at_ms` INTEGER NOT NULL)");
                // This unique index turns a second report with the same event_id into a conflict
                // for the DAO's insert.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_crash_reports_event_id` ON `crash_reports` (`event_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting it
                // rather than adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '547f3eceacee21c07afe841edb491b6d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `crash_reports`");
                // mCallbacks is null when no RoomDatabase.Callback was registered, so the loop is
                // skipped; otherwise each callback learns the table was dropped.
                List list = CrashReportDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = CrashReportDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CrashReportDb_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Runs after createAllTables on a new file, so registered callbacks see the fresh
                // table.
                List list = CrashReportDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = CrashReportDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CrashReportDb_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The handle and the invalidation tracker are set before user callbacks run, so a
                // callback that queries finds the database initialised.
                CrashReportDb_Impl.this.mDatabase = db;
                CrashReportDb_Impl.this.internalInitInvalidationTracker(db);
                List list = CrashReportDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = CrashReportDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CrashReportDb_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before migrating; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Expected shape: nine columns, with id as the only primary-key column (position
                // 1, the others 0), no foreign keys, and one unique ascending index on event_id.
                HashMap hashMap = new HashMap(9);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, 1));
                hashMap.put("report_json", new TableInfo.Column("report_json", "TEXT", true, 0, null, 1));
                hashMap.put("crash_app_version", new TableInfo.Column("crash_app_version", "TEXT", true, 0, null, 1));
                hashMap.put("reporting_url", new TableInfo.Column("reporting_url", "TEXT", true, 0, null, 1));
                hashMap.put("crash_timestamp_ms", new TableInfo.Column("crash_timestamp_ms", "INTEGER", true, 0, null, 1));
                hashMap.put("attempt_count", new TableInfo.Column("attempt_count", "INTEGER", true, 0, null, 1));
                hashMap.put("not_before_ms", new TableInfo.Column("not_before_ms", "INTEGER", true, 0, null, 1));
                hashMap.put("created_at_ms", new TableInfo.Column("created_at_ms", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_crash_reports_event_id", true, Arrays.asList("event_id"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("crash_reports", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(db, "crash_reports");
                // Any difference in columns, foreign keys or indices fails validation with both
                // descriptions in the message; a live table lacking not_before_ms, for example,
                // fails.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "crash_reports(com.moloco.sdk.internal.error.crash.data.local.CrashReportEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "547f3eceacee21c07afe841edb491b6d", "985845ad8db718101749b9b7ff800353");
        SupportSQLiteOpenHelper.Configuration.Builder builderBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builderBuilder.name(config.name).callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(builderBuilder.build());
    }

    @Override // com.moloco.sdk.internal.error.crash.data.local.CrashReportDb
    public CrashReportDao getDao() {
        CrashReportDao crashReportDao;
        // Fast path: once the DAO is built it is returned without locking.
        if (this._crashReportDao != null) {
            return this._crashReportDao;
        }
        synchronized (this) {
            // Re-checked inside the lock: if two threads both saw null above, only the first
            // creates the DAO, and the second reuses it.
            if (this._crashReportDao == null) {
                this._crashReportDao = new CrashReportDao_Impl(this);
            }
            crashReportDao = this._crashReportDao;
        }
        return crashReportDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // DELETE keeps the AUTOINCREMENT counter in sqlite_sequence, so ids after clearing
            // continue above the highest id ever used.
            writableDatabase.execSQL("DELETE FROM `crash_reports`");
            setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws: the transaction ends first, the checkpoint cursor is
            // closed at once because only its side effect is wanted, and VACUUM, which SQLite
            // rejects inside a transaction, runs only when no outer transaction is still open.
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Tracks only crash_reports; the empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "crash_reports");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps the DAO interface to the converter classes its implementation reports needing.
        map.put(CrashReportDao.class, CrashReportDao_Impl.getRequiredConverters());
        return map;
    }
}
