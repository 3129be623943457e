/*
 * Converts an uncaught throwable into a CrashReport model. It flattens the cause chain into
 * exception entries, turns stack traces into bounded frame lists, and copies CrashMetadata into
 * app, device, OS and runtime context and into the request and data maps. The tunables lambda is
 * invoked inside collectCauses and toStackFrames, so each report uses whatever limits it returns
 * at that moment. The event id and both fingerprint ids come from separate
 * EnvelopeBuilder.generateEventId calls, so they differ within one report.
 */
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.error.crash.model.AppInfo
import com.moloco.sdk.internal.error.crash.model.CrashMetadata
import com.moloco.sdk.internal.error.crash.model.CrashReport
import com.moloco.sdk.internal.error.crash.model.DebugMeta
import com.moloco.sdk.internal.error.crash.model.DeviceContext
import com.moloco.sdk.internal.error.crash.model.EnvelopeBuilder
import com.moloco.sdk.internal.error.crash.model.ExceptionGroup
import com.moloco.sdk.internal.error.crash.model.ExceptionInfo
import com.moloco.sdk.internal.error.crash.model.ExceptionValues
import com.moloco.sdk.internal.error.crash.model.Fingerprint
import com.moloco.sdk.internal.error.crash.model.Mechanism
import com.moloco.sdk.internal.error.crash.model.OsContext
import com.moloco.sdk.internal.error.crash.model.ReportContext
import com.moloco.sdk.internal.error.crash.model.RuntimeContext
import com.moloco.sdk.internal.error.crash.model.SdkVersionInfo
import com.moloco.sdk.internal.error.crash.model.StackFrame
import com.moloco.sdk.internal.error.crash.model.StackTrace
import com.moloco.sdk.internal.error.crash.model.ThreadInfo
import com.moloco.sdk.internal.error.crash.model.ThreadList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale

/**
 * Builds a crash report from a throwable, the thread it was thrown on and
 * the collected metadata.
 *
 * @param tunables supplies the bounding tunables; it is read on each call.
 *   Defaults to [CrashReportingTunables.DEFAULT].
 */
internal class CrashReportFactory(
    private val tunables: () -> CrashReportingTunables = { CrashReportingTunables.DEFAULT }
) : CrashReporter {

    // An exception's type is its simple name, falling back to the full name when the simple name
    // is empty, as for anonymous classes. The module is the package part, or null for a class with
    // no package.
    override fun createReport(
        throwable: Throwable,
        crashingThread: Thread,
        metadata: CrashMetadata,
        capturedAtMillis: Long
    ): CrashReport {
        // nanoTime is monotonic, so the measured duration ignores wall-clock changes. It covers
        // only cause collection and exception-entry building.
        val generationStart = System.nanoTime()
        // causes[0] is the thrown throwable itself. After reversing, it sits at index causes.size
        // - 1, which is how the outermost entry is identified below.
        val causes = collectCauses(throwable)
        // Exception values are ordered root-cause first, outermost last.
        val exceptionValues = causes.asReversed().mapIndexed { index, cause ->
            ExceptionInfo(
                type = cause.javaClass.simpleName.ifEmpty { cause.javaClass.name },
                module = cause.javaClass.name.substringAfterLast('.', "").ifEmpty { null },
                value = cause.message,
                threadId = crashingThread.id,
                // Only the outermost exception carries the uncaught-handler mechanism.
                mechanism = if (index == causes.size - 1) {
                    // Example: A caused by B caused by C gives causes [A, B, C], reversed to [C,
                    // B, A]. Only A, at index 2, gets the unhandled mechanism.
                    Mechanism(type = "UncaughtExceptionHandler", handled = false)
                } else {
                    // Inner causes carry no mechanism.
                    null
                },
                stacktrace = StackTrace(toStackFrames(cause.stackTrace))
            )
        }
        // Dividing by a Double keeps the fraction: 1,234,567 ns becomes 1.234567 ms, later
        // formatted as "1.23 milliseconds".
        val processingDuration = (System.nanoTime() - generationStart) / NANOS_PER_MILLI
        // Long division truncates: 1,700,000,123,999 ms gives 1,700,000,123 s.
        val timestampSeconds = capturedAtMillis / MILLIS_PER_SECOND

        // The thread list holds only the crashing thread, and its frames come from the outermost
        // throwable's stack trace, not from the thread itself. debugMeta is null when the image
        // name is null or blank.
        return CrashReport(
            eventId = EnvelopeBuilder.generateEventId(),
            timestamp = timestampSeconds,
            sdkVersion = metadata.sdkVersion,
            sdkInfo = SdkVersionInfo(sdkVersion = metadata.sdkVersion),
            exceptions = ExceptionValues(exceptionValues),
            threadList = ThreadList(
                listOf(
                    ThreadInfo(
                        identifier = crashingThread.id,
                        isCrashed = true,
                        name = crashingThread.name,
                        stacktrace = StackTrace(toStackFrames(throwable.stackTrace))
                    )
                )
            ),
            debugMeta = metadata.debugImageName
                ?.takeIf { it.isNotBlank() }
                ?.let { DebugMeta(listOf(ExceptionGroup(debugId = it))) },
            context = ReportContext(
                app = AppInfo(
                    bundleId = metadata.bundleId,
                    id = metadata.appName,
                    version = metadata.appVersion,
                    buildIdentifier = metadata.appBuild,
                    bundleVersion = metadata.bundleName
                ),
                device = DeviceContext(
                    model = metadata.deviceModel,
                    arch = metadata.deviceArch,
                    manufacturer = metadata.deviceFamily,
                    locale = metadata.deviceLocale,
                    screenHeight = metadata.screenHeightPixels,
                    screenWidth = metadata.screenWidthPixels,
                    simulator = metadata.simulator
                ),
                os = OsContext(
                    version = metadata.osVersion,
                    kernelVersion = metadata.osBuild,
                    apiLevel = metadata.osApiLevel
                ),
                runtime = RuntimeContext(
                    version = metadata.runtimeVersion
                ),
                // The source id is a truncated, freshly generated event id.
                fingerprint = Fingerprint(
                    uuid = EnvelopeBuilder.generateEventId(),
                    sourceId = EnvelopeBuilder.generateEventId().take(HASH_LENGTH)
                )
            ),
            request = linkedMapOf(
                "platform" to "android",
                "OS" to "Android ${metadata.osVersion}",
                "App" to metadata.appName,
                "AppVersion" to metadata.appVersion,
                "BundleID" to metadata.bundleId,
                "appVersionMismatch" to "false"
            ),
            data = buildMap {
                // idfa and idfv are left out of the map when null rather than stored as null.
                metadata.idfa?.let { put("idfa", it) }
                metadata.idfv?.let { put("idfv", it) }
                put("regionFormat", metadata.regionFormat)
                put("lowPowerModeEnabled", metadata.lowPowerModeEnabled)
                put("pid", metadata.pid)
                // Locale.US fixes the decimal separator to a dot whatever the device locale.
                put("processingTime", "%.2f milliseconds".format(Locale.US, processingDuration))
            }
        )
    }

    /** Walks the bounded cause chain (depth configured by [tunables]), guarding against cycles. */
    private fun collectCauses(throwable: Throwable?): List<Throwable> {
        // Causes are listed outermost first.
        val causes = mutableListOf<Throwable>()
        // An identity-based set stops on the same instance even when equals is overridden, so a
        // cycle A → B → A ends at the second A.
        val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        var current = throwable
        val maxDepth = tunables().maxCauseChainDepth
        // The loop stops at a null cause, at maxDepth, or at a revisited instance. A 30-link chain
        // with maxDepth 20 keeps the first 20 links. With maxDepth 0 or less the list is empty,
        // and the report then has no exception entries.
        while (current != null && causes.size < maxDepth && seen.add(current)) {
            causes.add(current)
            current = current.cause
        }
        return causes
    }

    // Index 0 of a stack trace is the most recent call. Keeping indices limit-1 down to 0 drops
    // the oldest callers and lists the kept frames oldest first. For example, 300 elements with a
    // limit of 250 keep indices 249..0. An empty array gives an empty list.
    private fun toStackFrames(
        elements: Array<StackTraceElement>
    ): List<StackFrame> {
        val limit = minOf(elements.size, tunables().maxFramesPerStack)
        return (limit - 1 downTo 0).map { index ->
            val element = elements[index]
            // A negative line number becomes null. inApp is true only for native methods and
            // otherwise null.
            StackFrame(
                fileName = element.fileName,
                functionName = element.methodName,
                module = element.className,
                lineNo = element.lineNumber.takeIf { it >= 0 },
                inApp = if (element.isNativeMethod) true else null,
                // Marks frames whose class the stack filter recognises.
                isCrashingFrame = CrashStackFilter.isCrashReportingClass(element.className)
            )
        }
    }

    internal companion object {
        /**
         * This is a Double so the division in createReport keeps fractional milliseconds.
         */
        private const val NANOS_PER_MILLI = 1_000_000.0

        private const val MILLIS_PER_SECOND = 1_000L

        // Compile-time defaults of the bounding tunables: 250 frames per stack
        // and at most 20 cause links.
        internal const val DEFAULT_MAX_FRAMES = 250
        internal const val DEFAULT_MAX_CAUSES = 20

        // Length of the truncated fingerprint source id.
        private const val HASH_LENGTH = 16
    }
}
