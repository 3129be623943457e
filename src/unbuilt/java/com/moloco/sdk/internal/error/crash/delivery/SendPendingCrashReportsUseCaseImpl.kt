package com.moloco.sdk.internal.error.crash.delivery

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.CrashReportingTunables
import com.moloco.sdk.internal.error.crash.data.CrashReportRepository
import com.moloco.sdk.internal.error.crash.data.network.CrashNetworkDataSource
import com.moloco.sdk.internal.error.crash.data.network.SendResult
import com.moloco.sdk.internal.error.crash.model.CrashEventData
import com.moloco.sdk.internal.error.crash.model.EnvelopeBuilder
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal class SendPendingCrashReportsUseCaseImpl(
    private val repository: CrashReportRepository,
    private val networkDataSource: CrashNetworkDataSource,
    private val currentAppVersionProvider: () -> String,
    private val nowMillis: () -> Long = { System.currentTimeMillis() },
    private val isNetworkAvailable: () -> Boolean = { true },
    private val tunables: () -> CrashReportingTunables = { CrashReportingTunables.DEFAULT },
    private val outcomeListener: (CrashReportDeliveryOutcome, label: String) -> Unit = { _, _ -> },
) : CrashRepository {

    companion object {
        private const val LOG_TAG = "SendPendingCrashReports"

        /**
         * Backoff applied when the transport gave no usable rate-limit hint
         * ([SendResult.RetryAfter.delayMillis] == null).
         */
        private const val DEFAULT_RETRY_DELAY_MS = 60_000L

        /**
         * Delay between **different** reports when [sendAllPending] drains the backlog.
         */
        private const val BATCH_DELAY_MS = 100L

        private const val TAGS_KEY = "tags"
        private const val EXTRA_KEY = "extra"
    }

    override suspend fun sendReport(reportId: Long, label: String): CrashReportDeliveryOutcome {
        val outcome = deliver(reportId)
        // Called for every returned outcome, including Dropped("missing"). It is skipped if
        // deliver throws.
        outcomeListener(outcome, label)
        return outcome
    }

    // Single delivery attempt for one pending report.
    private suspend fun deliver(reportId: Long): CrashReportDeliveryOutcome {
        // 1) Fetch by id
        val now = nowMillis()

        // This single now value drives eligibility, both gates, the envelope timestamp and the
        // retry base.
        val report = repository.getReport(reportId)
            ?: return CrashReportDeliveryOutcome.Dropped("missing")

        // 2) Eligibility — drop reports that can no longer be delivered, no network call
        val dropReason = checkEligibility(report, now)

        // Eligibility runs before the backoff and offline gates, so expired or over-limit reports
        // are deleted even while waiting or offline.
        if (dropReason != null) {
            repository.deleteReport(report.timestamp)
            return CrashReportDeliveryOutcome.Dropped(dropReason)
        }

        // 3) Backoff gate — not eligible yet.
        if (report.nextRetryAt > now) {
            return CrashReportDeliveryOutcome.Retry(report.nextRetryAt)
        }

        // 4) Offline gate — defer WITHOUT consuming a delivery attempt. [isNetworkAvailable] is
        //    fail-open: if the check itself throws, delivery goes ahead.
        val online = try {
            isNetworkAvailable()
        } catch (t: Throwable) {
            true
        }
        if (!online) {
            MolocoLogger.info(LOG_TAG, "Offline — deferring crash report delivery (no attempt consumed)")
            return CrashReportDeliveryOutcome.Retry(null)
        }

        // 5) Build envelope bytes
        val bytes = EnvelopeBuilder.buildEnvelope(
            eventId = report.eventId,
            timestamp = EnvelopeBuilder.formatTimestamp(now),
            eventJson = buildReportPayload(report)
        )

        // 6) Upload
        return when (val sendResult = networkDataSource.upload(report.reportingUrl, bytes)) {
            is SendResult.Success -> {
                // Delivered — remove the local copy.
                repository.deleteReport(report.timestamp)
                CrashReportDeliveryOutcome.Success
            }

            is SendResult.RetryAfter -> {
                // With now = 1_000_000 and no hint, notBeforeMs = 1_060_000.
                val notBeforeMs = now + (sendResult.delayMillis ?: DEFAULT_RETRY_DELAY_MS)
                repository.scheduleRetry(report.timestamp, notBeforeMs)
                CrashReportDeliveryOutcome.Retry(notBeforeMs)
            }

            is SendResult.HttpFailure -> {
                // Unrecoverable response — drop the report.
                repository.deleteReport(report.timestamp)
                // Dropped without touching retryCount, unlike the Unknown branch.
                CrashReportDeliveryOutcome.Dropped("api_error")
            }

            SendResult.Unknown -> {
                // Unknown outcome — record the attempt and retry later.
                repository.markAttempted(report.timestamp)
                CrashReportDeliveryOutcome.Retry(null)
            }
        }
    }

    override suspend fun sendAllPending(label: String): List<CrashReportDeliveryOutcome> {
        val reports = repository.getReports(nowMillis())
        val outcomes = mutableListOf<CrashReportDeliveryOutcome>()

        for ((index, report) in reports.withIndex()) {
            // The timestamp is passed as the report id; every repository call in deliver keys on
            // it too.
            val outcome = sendReport(report.timestamp, label)
            outcomes += outcome
            // Only a Retry with a concrete notBeforeMs ends the batch. That comes from a
            // RetryAfter or from the backoff gate, so one backed-off report halts the rest.
            // Offline and Unknown return Retry(null) and the loop moves on.
            if (outcome is CrashReportDeliveryOutcome.Retry && outcome.notBeforeMs != null) {
                MolocoLogger.info(
                    LOG_TAG,
                    "sendAllPending stopped early — rate limited (notBeforeMs=${outcome.notBeforeMs})"
                )
                return outcomes
            }
            // There is no pause after the last report, but there is one after every other outcome,
            // including drops.
            if (index < reports.lastIndex) {
                delay(BATCH_DELAY_MS)
            }
        }
        return outcomes
    }

    /**
     * A non-null return is the [CrashReportDeliveryOutcome.Dropped] reason; the report is then
     * deleted locally.
     */
    private fun checkEligibility(
        report: CrashEventData,
        now: Long
    ): String? {
        // Read once so every check in this call uses the same tunables.
        val tunables = tunables()
        if (report.reportingUrl.isBlank()) return "bad_url"
        // With maxDeliveryAttempts = 3, a report that already has 3 attempts is dropped before a
        // fourth send.
        if (report.retryCount >= tunables.maxDeliveryAttempts) return "max_attempts"
        // Reports older than the TTL are expired
        if (report.createdAt < (now - tunables.reportTtlMs)) return "expired"
        return null
    }

    /**
     * Patch the stored [CrashEventData.reportJson] payload before upload. On an app-version
     * mismatch it sets two keys on the existing `extra` / `tags` objects:
     *  - `extra.crashFromOlderAppVersion` = the crash-time [CrashEventData.crashAppVersion]
     *  - `tags.appVersionMismatch`        = `"true"`
     *
     * The patch works on the generic JSON tree, so every other key is kept as is.
     */
    private fun buildReportPayload(report: CrashEventData): String {
        // Current app version.
        val recipientVersion = currentAppVersionProvider()

        // Unknown or unchanged app version: send the stored payload as is
        if (recipientVersion.isEmpty() || recipientVersion == report.crashAppVersion) return report.reportJson
        return try {
            // The catch also covers a root, tags or extra that is not a JSON object (JsonNull
            // included); the report then ships unpatched.
            val root = Json.parseToJsonElement(report.reportJson).jsonObject.toMutableMap()

            // Existing tags are kept; an existing appVersionMismatch entry is overwritten.
            val tags = root[TAGS_KEY]?.jsonObject.orEmptyJsonObject().toMutableMap().also {
                it["appVersionMismatch"] = JsonPrimitive("true")
            }
            root[TAGS_KEY] = JsonObject(tags)

            val extra = root[EXTRA_KEY]?.jsonObject.orEmptyJsonObject().toMutableMap().also {
                it["crashFromOlderAppVersion"] = JsonPrimitive(report.crashAppVersion)
            }
            root[EXTRA_KEY] = JsonObject(extra)

            JsonObject(root).toString()
        } catch (e: Exception) {
            // Never lose the crash over a patch failure — ship the stored payload unmodified.
            MolocoLogger.error(LOG_TAG, "appVersionMismatch patch failed, sending unpatched report", e)
            report.reportJson
        }
    }

    private fun JsonObject?.orEmptyJsonObject(): JsonObject = this ?: JsonObject(emptyMap())
}
