/*
 * Turns crash report rows into one-time background upload requests, one unique work name per event
 * id. insert schedules a new report at once, update reschedules it after a delay, and
 * enqueueAllPending re-enqueues every report the repository returns for the current time. All
 * three go through enqueueWork, which builds the request with a network constraint, exponential
 * backoff and the row and event ids as input, then hands it to the persistent scheduler. The
 * existing-work policy decides what happens when work with the same event id is already queued.
 */
package com.moloco.sdk.internal.error.crash.delivery

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.data.CrashReportRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentWorkScheduler
import java.util.concurrent.TimeUnit

/**
 * Schedules per-report upload work with [PersistentWorkScheduler].
 *
 * Each work request carries the row id and event id of its report, and the work is unique per
 * event id.
 */
internal class CrashReportDeliveryImpl(
    private val persistentWorker: PersistentWorkScheduler,
    private val repository: CrashReportRepository,
    private val nowMillis: () -> Long = { System.currentTimeMillis() },
) : CrashScanStore {
    /** A fresh row that is due immediately. */
    override fun insert(rowId: Long, eventId: String) {
        // KEEP leaves any work already queued under this event id untouched, so a repeat insert
        // does not start a second upload.
        enqueueWork(
            rowId = rowId,
            eventId = eventId,
            initialDelayMs = 0L,
            existingWorkPolicy = ExistingWorkPolicy.KEEP,
        )
    }

    /** Re-schedules an existing [eventId] once [delayMs] elapses. */
    override fun update(rowId: Long, eventId: String, delayMs: Long) {
        // APPEND_OR_REPLACE lets the delayed attempt follow the currently running upload for the
        // same event id instead of being dropped.
        enqueueWork(
            rowId = rowId,
            eventId = eventId,
            initialDelayMs = delayMs,
            existingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE,
        )
    }

    // The delay counts down to the report's firstAttemptAt and is clamped at zero. For example, a
    // first attempt 5,000 ms ahead waits 5,000 ms, and one already in the past runs at once.
    override suspend fun enqueueAllPending() {
        repository.getReports(nowMillis()).forEach { report ->
            val delayMs = report.firstAttemptAt - nowMillis()
            enqueueWork(
                rowId = report.timestamp,
                eventId = report.eventId,
                initialDelayMs = if (delayMs >= 0) delayMs else 0L,
                existingWorkPolicy = ExistingWorkPolicy.KEEP,
            )
        }
    }

    // The event id is the only variable part, so two rows with the same event id share one unique
    // work slot.
    private fun buildWorkName(eventId: String): String = "$WORK_NAME_PREFIX$eventId"

    private fun enqueueWork(
        rowId: Long,
        eventId: String,
        initialDelayMs: Long,
        existingWorkPolicy: ExistingWorkPolicy,
    ) {
        // Failures while building or enqueueing are logged and not rethrown, so callers never see
        // an exception from scheduling.
        runCatching {
            val builder =
                OneTimeWorkRequestBuilder<CrashReportUploadWorker>()
                    .setConstraints(
                        Constraints
                            .Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    ).setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        BACKOFF_DELAY_MS,
                        TimeUnit.MILLISECONDS,
                    )

            // The worker reads these two keys back. If either is missing, it ends the work with
            // success and uploads nothing.
            val inputData =
                workDataOf(
                    CrashReportUploadWorker.ROW_ID_KEY to
                        rowId,
                    CrashReportUploadWorker.EVENT_ID_KEY to
                        eventId,
                )
            builder.setInputData(inputData)
            // A zero delay sets no initial delay, so the work waits only for network.
            if (initialDelayMs > 0L) {
                builder.setInitialDelay(
                    initialDelayMs,
                    TimeUnit.MILLISECONDS,
                )
            }
            persistentWorker.enqueue(
                workName = buildWorkName(eventId),
                existingWorkPolicy = existingWorkPolicy,
                workRequest = builder.build(),
            )
        }.onFailure { error ->
            MolocoLogger.error(TAG, "Failed to enqueue crash report delivery", error)
        }
    }

    private companion object {
        private const val TAG = "CrashReportDelivery"
        /**
         * The base delay for the exponential backoff, applied when the worker returns retry.
         */
        private const val BACKOFF_DELAY_MS = 30_000L
        private const val WORK_NAME_PREFIX = "moloco_crash_report_"
    }
}
