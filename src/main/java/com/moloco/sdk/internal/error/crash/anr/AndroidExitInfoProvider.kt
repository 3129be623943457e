/*
 * Supplies recent process exit records on API 30 and above, mapping each platform record to an
 * ExitReason. The API level comes from an injectable function that defaults to
 * Build.VERSION.SDK_INT. Older platforms, a missing ActivityManager, and any thrown error all
 * yield an empty list instead of an exception.
 */
package com.moloco.sdk.internal.error.crash.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Android-specific implementation that reads [ApplicationExitInfo] on API 30+.
 */
internal class AndroidExitInfoProvider(
    private val context: Context,
    private val sdkIntProvider: () -> Int = { Build.VERSION.SDK_INT },
) : ExitReasonProvider {

    override fun getExitReasons(maxNum: Int): List<ExitReasonProvider.ExitReason> {
        // This check comes before the call, so the R-only method is never reached below API 30.
        if (sdkIntProvider() < 30) return emptyList()
        return try {
            getHistoricalExitReasons(maxNum)
        } catch (_: Throwable) {
            // Catching Throwable means that even errors from the system service or the reader
            // become an empty list.
            emptyList()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun getHistoricalExitReasons(maxNum: Int): List<ExitReasonProvider.ExitReason> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return emptyList()
        // The trace stream is read inside its own runCatching. A record whose trace cannot be
        // opened is kept with a null stream, and the rest of the list is not lost.
        return ExitReasonsReader.getHistoricalExitReasons(activityManager, maxNum).map { info ->
            ExitReasonProvider.ExitReason(
                reason = info.reason,
                timestamp = info.timestamp,
                importance = info.importance,
                description = info.description,
                traceInputStream = runCatching { info.traceInputStream }.getOrNull(),
            )
        }
    }
}
