/*
 * Reports crashes saved by earlier sessions and installs the crash-saving handler. reportAndInit
 * does the file work on an IO coroutine: it reports pending files when tracking is enabled and
 * wipes the crash directory when it is not. The handler is installed synchronously on the calling
 * thread, and only on the first enabled call. Each pending file is parsed into a key/value map and
 * becomes one CrashReport event.
 */
package io.bidmachine

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.ConversionUtils
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.file.FileUtils
import io.bidmachine.utils.TrackingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Java/Kotlin-layer crash reporter.
 *
 * On every enabled init pending crash files written by a previous session
 * are reported and then deleted, and [BidMachineExceptionHandler] is
 * installed once to save new crashes.
 *
 * When crash tracking is disabled the crash directory is deleted.
 */
internal object CrashTracker {

    private val dispatchers = DispatcherProvider.IO
    private val scope = CoroutineScope(Job() + dispatchers.dispatcher())

    /**
     * Set by the first enabled call so later calls don't wrap the handler again; without it each
     * init would capture the previous BidMachineExceptionHandler as its delegate and nest another
     * one around it.
     */
    private val crashTrackerStarted = AtomicBoolean(false)

    @JvmStatic
    fun reportAndInit(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext = context.applicationContext
        // The file work runs off the calling thread, and runCatching keeps any I/O or parsing
        // failure inside the coroutine.
        scope.launch {
            runCatching {
                if (crashSignalConfig.crashTrackingEnabled) {
                    reportPendingCrashes(applicationContext)
                } else {
                    FileUtils.delete(applicationContext.crashDir())
                }
            }
        }
        if (crashSignalConfig.crashTrackingEnabled && crashTrackerStarted.compareAndSet(false, true)) {
            runCatching {
                // The current default handler is captured as the delegate, so a crash still
                // reaches it after its file is written.
                Thread.setDefaultUncaughtExceptionHandler(
                    BidMachineExceptionHandler(
                        applicationContext,
                        Thread.getDefaultUncaughtExceptionHandler()
                    )
                )
            }
        }
    }

    /**
     * Keys match those written by saveCrashToFile. A missing or non-numeric time becomes 0 and a
     * missing message becomes "Exception". A missing extendedMessage becomes "Unknown", which is
     * still non-empty and so produces a nested TrackingError with code -1; only an empty value
     * gives no nested error.
     */
    private fun trackCrash(parameters: Map<String, String>) {
        BidMachineTrackingObject().trackEvent(
            TrackEventType.CrashReport,
            parameters["startMs"]?.let { ConversionUtils.toLongOrNull(it) } ?: 0L,
            parameters["finishMs"]?.let { ConversionUtils.toLongOrNull(it) } ?: 0L,
            null,
            null,
            TrackingError(
                104,
                parameters["message"] ?: "Exception",
                true,
                (parameters["extendedMessage"] ?: "Unknown").let { extendedMessage ->
                    if (!TextUtils.isEmpty(extendedMessage)) TrackingError(-1, extendedMessage) else null
                }
            )
        )
    }

    @VisibleForTesting
    fun reportPendingCrashes(applicationContext: Context) {
        applicationContext.crashFiles().forEach { file ->
            if (file.isFile) {
                // A file is deleted only after it has been read, so a file that can't be read
                // stays on disk and is tried again on the next enabled init.
                runCatching { file.readText(Charsets.UTF_8) }.getOrNull()?.let { content ->
                    trackCrash(content.parseCrash())
                    file.delete()
                }
            }
        }
    }
}
