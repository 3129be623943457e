/*
 * Reads past process exit records and keeps ANR exits that are newer than a persisted watermark
 * and inside a 90-day window. It handles them oldest first, turning each thread dump into a
 * CrashReport when a main-thread frame passes CrashStackFilter.isExcludedClass. Reports are saved
 * through the repository up to a per-scan budget from the tunables. The watermark is then written
 * once, so later scans skip exits already handled. Failures are caught at the top, logged and
 * counted, reported as zero, and summarized in lastResult.
 */
package com.moloco.sdk.internal.error.crash.anr

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.CrashMetricsRecorder
import com.moloco.sdk.internal.error.crash.CrashReportingTunables
import com.moloco.sdk.internal.error.crash.CrashStackFilter
import com.moloco.sdk.internal.error.crash.data.CrashReportRepository
import com.moloco.sdk.internal.error.crash.model.*

/**
 * Scans the exit records of previous processes and persists reports for ANRs whose main-thread
 * stack matches [CrashStackFilter].
 */
internal class AppExitInfoAnrReporter(
    private val exitInfoSource: ExitReasonProvider,
    private val watermarkStore: WatermarkStore,
    private val traceParser: AnrDumpParser,
    private val repository: CrashReportRepository,
    private val metrics: CrashMetricsRecorder,
    private val nowMillis: () -> Long = System::currentTimeMillis,
    private val tunables: () -> CrashReportingTunables = { CrashReportingTunables.DEFAULT },
) {

    // Status text of the latest scan, such as "found=3 persisted=2" or "failed: " plus the
    // exception class; null until reportAnrs first runs, and volatile so other threads see the
    // latest write.
    @Volatile
    var lastResult: String? = null
        private set

    /**
     * Scans, filters, and persists any SDK-attributable ANRs.
     *
     * @return The number of newly persisted reports (0 when nothing new was found, or on any failure).
     */
    fun reportAnrs(
        metadata: CrashMetadata,
        reportingUrl: String,
        onPersisted: (reportId: Long, eventId: String) -> Unit = { _, _ -> },
    ): Int {
        // Any Throwable from the scan ends here and the caller gets 0; because the watermark is
        // written only at the end of persistAnrReports, an exception leaves it unchanged and the
        // next scan revisits the same exits.
        return try {
            persistAnrReports(metadata, reportingUrl, onPersisted)
        } catch (throwable: Throwable) {
            MolocoLogger.error(LOG_TAG, "ANR scan failed", throwable)
            lastResult = "failed: ${throwable.javaClass.simpleName}"
            metrics.recordInternalError("anr_reporter")
            0
        }
    }

    private fun persistAnrReports(
        metadata: CrashMetadata,
        reportingUrl: String,
        onPersisted: (reportId: Long, eventId: String) -> Unit,
    ): Int {
        // Read once, so the window filter and every saveReport call use the same time.
        val now = nowMillis()
        var watermark = watermarkStore.getWatermark()

        // Sorting oldest first lets the watermark only advance; with now at 100 days in
        // milliseconds, an exit from 95 days ago fails the window filter.
        val candidateExits = exitInfoSource
            .getExitReasons(MAX_EXIT_INFOS)
            .filter { it.reason == REASON_ANR }
            .filter { it.timestamp > watermark }
            .filter { it.timestamp > now - LOOKBACK_WINDOW_MS }
            .sortedBy { it.timestamp }

        if (candidateExits.isEmpty()) {
            lastResult = "found=0 persisted=0"
            return 0
        }

        var persisted = 0
        for (exitReason in candidateExits) {
            val report = buildReport(exitReason, metadata)
            if (report == null) {
                // Nothing SDK-attributable in this exit — advance the watermark without persisting so
                // the same exit is not rescanned.
                watermark = exitReason.timestamp
                continue
            }

            // Counted before the budget check, so ANRs skipped for budget still appear in this
            // metric.
            metrics.recordAnrDetected()

            // tunables() is read on each iteration; with a budget of 2 and four attributable
            // exits, the last two are marked scanned and are not saved by any later scan.
            if (persisted >= tunables().maxAnrsPerScan) {
                // Persistence budget exhausted for this scan; skip this exit and advance the watermark.
                watermark = exitReason.timestamp
                continue
            }

            val reportId = repository.saveReport(
                report = report,
                appVersion = metadata.appVersion,
                reportingUrl = reportingUrl,
                currentTime = now,
            )

            if (reportId == null) {
                // Saving failed — stop scanning; the watermark stays behind this exit.
                break
            }

            // Runs after a successful save and before the counter and watermark advance; an
            // exception thrown here reaches the catch in reportAnrs, so the watermark is not
            // written.
            onPersisted(reportId, report.eventId)
            persisted += 1
            watermark = exitReason.timestamp
        }

        // The store ignores values not greater than the stored one, so a scan that advanced
        // nothing changes nothing.
        watermarkStore.setWatermark(watermark)
        lastResult = "found=${candidateExits.size} persisted=$persisted"
        return persisted
    }

    /**
     * Returns `null` when there is no trace, no main thread, or the main thread has no SDK frame.
     */
    fun buildReport(
        exitReason: ExitReasonProvider.ExitReason,
        metadata: CrashMetadata,
    ): CrashReport? {
        // use closes the stream even if reading fails; with no stream the result is null and the
        // caller advances past the exit.
        val traceStream = exitReason.traceStream ?: return null
        val traceBytes = traceStream.use { it.readBytes() }
        val traceText = String(traceBytes, Charsets.UTF_8)

        val threads = traceParser.parseThreads(traceText)
        val mainThread = traceParser.findMainThread(threads) ?: return null

        val mainThreadTouchesSdk = mainThread.frames.any { frame ->
            CrashStackFilter.isExcludedClass(frame.className)
        }
        if (!mainThreadTouchesSdk) return null

        // Integer division truncates milliseconds, so 12,345 ms gives 12 s.
        val epochSeconds = exitReason.timestamp / 1000
        val eventId = EnvelopeBuilder.generateEventId()
        val timestampISO = EnvelopeBuilder.formatTimestamp(exitReason.timestamp)

        val exceptionInfo = ExceptionInfo(
            type = ANR_ERROR_NAME,
            value = exitReason.description ?: ANR_DEFAULT_MESSAGE,
            threadId = mainThread.id,
            mechanism = Mechanism(type = "AppExitInfo", isHandled = false),
            stacktrace = buildStackTrace(mainThread),
        )
        val values = ExceptionValues(values = listOf(exceptionInfo))

        // The main thread is marked as crashed; other threads are included for context.
        val eligibleOthers = threads.filter { it !== mainThread }
        val topOthers = (listOf(mainThread) + eligibleOthers)
            .take(tunables().maxThreadsPerAnr)
        val threadList = topOthers.map {
            ThreadInfo(
                id = it.id,
                crashed = (it === mainThread),
                name = it.name,
                stacktrace = buildStackTrace(it),
            )
        }
        val threadValues = ThreadList(values = threadList)

        val debugExceptionGroup = metadata.frameworkName?.takeIf { it.isNotBlank() }
        val debugMeta = debugExceptionGroup?.let {
            DebugMeta(frames = listOf(ExceptionGroup(value = it)))
        }

        // Fingerprint ids are freshly generated and unrelated to eventId; the secondary id is the
        // first 16 characters of another generated id.
        val contexts = ReportContext(
            app = AppInfo(
                bundleId = metadata.bundleId,
                appName = metadata.appName,
                appVersion = metadata.appVersion,
                appBuild = metadata.appBuild,
                appFlavor = metadata.appFlavor,
            ),
            device = DeviceContext(
                model = metadata.deviceModel,
                family = metadata.deviceFamily,
                arch = metadata.arch,
                locale = metadata.locale,
                screenHeightPixels = metadata.screenHeightPixels,
                screenWidthPixels = metadata.screenWidthPixels,
                simulator = metadata.isSimulator,
            ),
            os = OsContext(
                name = null,
                version = metadata.osVersion,
                build = metadata.osBuild,
                apiLevel = metadata.apiLevel,
            ),
            runtime = RuntimeContext(
                name = null,
                version = metadata.runtimeVersion,
            ),
            fingerprint = Fingerprint(
                primaryId = EnvelopeBuilder.generateEventId(),
                secondaryId = EnvelopeBuilder.generateEventId().take(FINGERPRINT_SECONDARY_ID_LENGTH),
            ),
        )

        val tags = mapOf(
            "platform" to "android",
            "OS" to "Android ${metadata.osVersion}",
            "App" to metadata.appName,
            "AppVersion" to metadata.appVersion,
            "BundleID" to metadata.bundleId,
            "appVersionMismatch" to "false",
        )

        // idfa and idfv are added only when non-null; the crash window begin and end both hold the
        // exit's own timestamp.
        val extraMap = buildMap {
            metadata.idfa?.let { put("idfa", it) }
            metadata.idfv?.let { put("idfv", it) }
            put("regionFormat", metadata.regionFormat)
            put("lowPowerModeEnabled", metadata.lowPowerModeEnabled)
            put("pid", metadata.pid)
            put(CRASH_WINDOW_BEGIN_KEY, timestampISO)
            put(CRASH_WINDOW_END_KEY, timestampISO)
            // True when the exit's importance is at or below FOREGROUND_IMPORTANCE_MAX.
            put(ANR_FOREGROUND_KEY, (exitReason.importance <= FOREGROUND_IMPORTANCE_MAX).toString())
        }

        return CrashReport(
            eventId = eventId,
            timestamp = epochSeconds,
            sdk = SdkVersionInfo(version = metadata.sdkVersion),
            release = metadata.sdkVersion,
            exception = values,
            threads = threadValues,
            debugMeta = debugMeta,
            contexts = contexts,
            tags = tags,
            extra = extraMap,
        )
    }

    // With dump frames a, b, c, d and a limit of 2, reversed gives d, c, b, a and takeLast keeps
    // b, a, so the first dump frames survive in reversed order.
    private fun buildStackTrace(thread: AnrDumpParser.ThreadInfo): StackTrace =
        StackTrace(
            // Frames are reversed from dump order and the last ones are kept.
            frames = thread.frames.reversed()
                .map {
                    StackFrame(
                        lineNumber = it.lineNumber,
                        className = it.className,
                        methodName = it.methodName,
                        fileName = it.fileName,
                        inApp = CrashStackFilter.isExcludedClass(it.className),
                    )
                }
                .takeLast(tunables().maxFramesPerStack),
        )

    internal companion object {
        private const val LOG_TAG: String = "AppExitInfoAnrReporter"
        private const val REASON_ANR: Int = 6 // ApplicationExitInfo.REASON_ANR
        private const val FOREGROUND_IMPORTANCE_MAX: Int = 100

        // Passed to getExitReasons as the record count requested per scan.
        private const val MAX_EXIT_INFOS: Int = 16
        // 90 days is 7,776,000,000 ms; the Long literals keep the product from overflowing Int.
        private const val LOOKBACK_WINDOW_MS: Long = 90L * 24L * 60L * 60L * 1000L // 90 days
        private const val MAX_LOOKBACK_REPORTS: Int = 5
        private const val MAX_FRAMES_PER_THREAD: Int = 40
        private const val FINGERPRINT_SECONDARY_ID_LENGTH: Int = 16

        private const val ANR_ERROR_NAME: String = "ApplicationNotResponding"
        private const val ANR_DEFAULT_MESSAGE: String = "Application Not Responding"

        private const val CRASH_WINDOW_BEGIN_KEY: String = "crashWindowBegin"
        private const val CRASH_WINDOW_END_KEY: String = "crashWindowEnd"
        private const val ANR_FOREGROUND_KEY: String = "anrForeground"
    }
}
