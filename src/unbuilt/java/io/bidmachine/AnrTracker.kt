package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.PrefsUtils
import io.bidmachine.utils.TrackingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracks ANRs (Application Not Responding) recorded by the system as
 * process exit reasons.
 *
 * On every enabled init the previous session's start time is read from
 * prefs and replaced with the current time. The system is then asked via
 * [ActivityManager.getHistoricalProcessExitReasons] for `REASON_ANR`
 * records whose `timestamp` is later than the previous start time, and
 * the first such record is reported.
 *
 * When tracking is disabled the stored start time is reset to `0`.
 * Only API 30+ is supported; older devices no-op.
 */
internal object AnrTracker {

    private const val KEY_ANR_TRACKER_START = "anr_tracker_start_time"

    private val dispatchers = DispatcherProvider.IO
    private val scope = CoroutineScope(Job() + dispatchers.dispatcher())

    @JvmStatic
    fun initAndReport(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            val prefs = PrefsProvider.prefs(applicationContext)
            val lastSessionStartMs = PrefsUtils.getLong(prefs, KEY_ANR_TRACKER_START, 0L)
            val currentSessionStartMs = System.currentTimeMillis()
            // Stored before the lookup runs, so the next init only searches exits after this
            // moment, even if this lookup fails or finds nothing.
            PrefsUtils.putLong(prefs, KEY_ANR_TRACKER_START, currentSessionStartMs)
            reportHistoricalAnrs(applicationContext, lastSessionStartMs)
        } else {
            // Zero makes the first enabled init after this skip the lookup, because
            // reportHistoricalAnrs returns on a start time of 0 or less.
            PrefsUtils.putLong(PrefsProvider.prefs(applicationContext), KEY_ANR_TRACKER_START, 0L)
        }
    }

    /**
     * Reports one ANR. Time range: [startMs, finishMs].
     * Detected-historical entries carry `startMs = lastSessionStartTime`
     * and `finishMs = reason.timestamp` (the ANR moment from the
     * exit-reason record).
     */
    internal fun trackAnr(message: String?, startMs: Long, finishMs: Long) {
        BidMachineTrackingObject().trackEvent(
            TrackEventType.AnrReport,
            startMs,
            finishMs,
            null,
            null,
            TrackingError(104, message ?: "ANR", true, null)
        )
    }

    @VisibleForTesting
    fun reportHistoricalAnrs(applicationContext: Context, lastSessionStartMs: Long) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        // Zero means no earlier enabled session was recorded, so there is no window to search.
        if (lastSessionStartMs <= 0L) return
        val activityManager = try {
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        } catch (ignored: Throwable) {
            null
        } ?: return
        // The system query runs on the IO scope so init does not wait on it. Any failure is
        // swallowed.
        scope.launch {
            try {
                // A pid of 0 and a maxNum of 0 ask for records of any process of this package,
                // with no count limit.
                val reasons = activityManager.getHistoricalProcessExitReasons(applicationContext.packageName, 0, 0)
                // Sorting by ascending timestamp reports the earliest ANR after the previous
                // start. Later ANRs in the same window are not reported.
                val anr = reasons
                    .sortedBy { it.timestamp }
                    .firstOrNull { it.reason == ApplicationExitInfo.REASON_ANR && it.timestamp > lastSessionStartMs }
                if (anr != null) {
                    trackAnr(anr.description, lastSessionStartMs, anr.timestamp)
                }
            } catch (ignored: Throwable) {
            }
        }
    }
}
