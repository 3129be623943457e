/*
 * Runs one background upload attempt for a stored crash report. It first checks the saved delivery
 * flag: off ends the work, unknown retries until the attempt limit, and on sends the report
 * through the repository factory in CrashReportDeliveryProvider. The outcome decides the result:
 * success or drop ends the work, and retry either backs off or enqueues new delayed work through
 * the delivery handler. Any thrown error is logged and retried up to the same limit.
 */
package com.moloco.sdk.internal.error.crash.delivery

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.moloco.sdk.internal.MolocoLogger

/**
 * Delivers one persisted crash report, identified by the row id and event id in its input data.
 */
internal class CrashReportUploadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result  = try {
        val rowId = inputData.getLong(ROW_ID_KEY, NO_ROW_ID)
        val eventId = inputData.getString(EVENT_ID_KEY)
        val deliveryEnabled = CrashReportPreferences.isDeliveryEnabled(applicationContext)
        when (deliveryEnabled) {
            false -> {
                MolocoLogger.info(
                    TAG,
                    "Crash report delivery disabled by last-known config — stopping"
                )
                // Failure ends this work chain with no further retry while delivery is switched
                // off.
                Result.failure()
            }

            null -> {
                MolocoLogger.info(
                    TAG,
                    "Crash report delivery deferred — config not yet known"
                )
                // runAttemptCount starts at 0, so attempts 0 to 9 retry and the eleventh run, with
                // count 10, fails.
                if (runAttemptCount >= MAX_ATTEMPTS) Result.failure() else Result.retry()
            }

            true -> {
                when {
                    // Without ids there is nothing to send, and success stops WorkManager from
                    // retrying input that can never be valid.
                    rowId == NO_ROW_ID || eventId == null -> Result.success()
                    else -> {
                        when (val outcome = CrashReportDeliveryProvider.getRepository(applicationContext).insertCrash(rowId, reason = "workmanager")) {
                            is CrashReportDeliveryOutcome.Success -> Result.success()
                            is CrashReportDeliveryOutcome.Dropped -> {
                                MolocoLogger.info(
                                    TAG,
                                    "Crash report dropped: ${outcome.reason}",
                                )
                                // A dropped report counts as done, so WorkManager does not run it
                                // again.
                                Result.success()
                            }

                            is CrashReportDeliveryOutcome.Retry -> {
                                rescheduleDelivery(rowId, eventId, outcome.notBeforeMs)
                            }
                        }
                    }
                }
            }
        }
    } catch (t: Throwable) {
        MolocoLogger.error(TAG, "Crash report delivery attempt failed", t)
        when {
            runAttemptCount >= MAX_ATTEMPTS -> Result.failure()
            else -> Result.retry()
        }
    }

    private fun rescheduleDelivery(
        rowId: Long,
        eventId: String,
        notBeforeMs: Long?,
    ): Result {
        val now = System.currentTimeMillis()
        // With notBeforeMs equal to now plus 60,000, the delay is 60,000 and new work is enqueued.
        // A null or past time falls back to Result.retry() and the exponential backoff.
        val delayMs = notBeforeMs?.takeIf { it > now }?.minus(now) ?: return Result.retry()
        CrashReportDeliveryProvider.getDeliveryHandler(applicationContext).update(
            rowId,
            eventId,
            delayMs,
        )
        // Success is returned because the delayed follow-up has already been enqueued under the
        // same work name.
        return Result.success()
    }

    companion object {
        private const val TAG = "CrashReportUploadWorker"
        private const val NO_ROW_ID = -1L
        /**
         * Shared by the unknown-config path and the thrown-error path.
         */
        private const val MAX_ATTEMPTS = 10
        const val ROW_ID_KEY = "crash_report_row_id"
        const val EVENT_ID_KEY = "crash_report_event_id"
    }
}
