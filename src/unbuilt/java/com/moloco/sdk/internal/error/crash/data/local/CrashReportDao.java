/*
 * Room queries over crash_reports. insert, getCount and deleteOldest run on the calling thread,
 * and the other calls take a continuation.
 */
package com.moloco.sdk.internal.error.crash.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r30.i0_2;

import w30.e_2;

@Dao
public interface CrashReportDao {
    /**
     * onConflict 5 is Room's IGNORE strategy: with the unique event_id index, a repeated event id
     * leaves the stored row untouched, and insert returns -1 instead of a row id.
     */
    @Insert(onConflict = 5)
    long insert(@NotNull CrashReportEntity crashReportEntity);

    @Query("SELECT * FROM crash_reports ORDER BY created_at_ms ASC")
    @Nullable
    Object getAll(@NotNull e_2<? super List<CrashReportEntity>> continuation);

    @Query("SELECT * FROM crash_reports WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull e_2<? super CrashReportEntity> continuation);

    @Query("SELECT COUNT(*) FROM crash_reports")
    int getCount();

    @Query("DELETE FROM crash_reports WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull e_2<? super i0_2> continuation);

    /**
     * Example: createdBeforeMs 1000 with maxAttempts 20 deletes a row created at 999 or one with
     * 20 attempts, and keeps a row created at 1000 with 19.
     */
    @Query("DELETE FROM crash_reports WHERE created_at_ms < :createdBeforeMs OR attempt_count >= :maxAttempts")
    @Nullable
    Object deleteExpired(long createdBeforeMs, int maxAttempts, @NotNull e_2<? super Integer> continuation);

    /**
     * A count of 0 deletes nothing, but a negative count sets no limit in SQLite and deletes every
     * row.
     */
    @Query("DELETE FROM crash_reports WHERE id IN (SELECT id FROM crash_reports ORDER BY created_at_ms ASC LIMIT :count)")
    void deleteOldest(int count);

    @Query("UPDATE crash_reports SET not_before_ms = :notBeforeMs WHERE id = :id")
    @Nullable
    Object updateNotBeforeMs(long id, long notBeforeMs, @NotNull e_2<? super i0_2> continuation);

    @Query("UPDATE crash_reports SET attempt_count = attempt_count + 1 WHERE id = :id")
    @Nullable
    Object incrementAttemptCount(long id, @NotNull e_2<? super i0_2> continuation);
}
