/*
 * Builds the crash-reporting limits from remote config. Each limit is read as a trimmed integer
 * string and clamped to its own range. The default is used when the key is absent, the value is
 * not a number, or the read throws. For example, " 300 " for max stored reports becomes 200, and
 * "abc" gives 20. The TTL is configured in days and stored in milliseconds.
 */
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.services.config.RemoteConfig

/** Reads [CrashReportingTunables] from remote config, falling back to defaults. */
fun RemoteConfig.loadCrashReportingTunables(): CrashReportingTunables {
    // The TTL default is held in milliseconds, so it is divided back to days (10) to act as the
    // fallback for the days key.
    val defaults = CrashReportingTunables.DEFAULT
    // The TTL days value, in 1..90, is multiplied by 24L first, so the product is computed as a
    // Long. This means 90 days gives 7,776,000,000 ms without Int overflow.
    return CrashReportingTunables(
        maxStoredReports = readIntConfig(
            key = CrashReportingTunables.MAX_STORED_REPORTS_KEY,
            fallback = defaults.maxStoredReports,
            range = 1..200,
        ),
        maxDeliveryAttempts = readIntConfig(
            key = CrashReportingTunables.MAX_DELIVERY_ATTEMPTS_KEY,
            fallback = defaults.maxDeliveryAttempts,
            range = 1..50,
        ),
        reportTtlMs = readIntConfig(
            key = CrashReportingTunables.REPORT_TTL_DAYS_KEY,
            fallback = (defaults.reportTtlMs / CrashReportingTunables.MILLIS_PER_DAY).toInt(),
            range = 1..90,
        ) * 24L * 60 * 60 * 1000,
        maxAnrsPerScan = readIntConfig(
            key = CrashReportingTunables.MAX_ANRS_PER_SCAN_KEY,
            fallback = defaults.maxAnrsPerScan,
            range = 1..16,
        ),
        maxThreadsPerAnr = readIntConfig(
            key = CrashReportingTunables.MAX_THREADS_PER_ANR_KEY,
            fallback = defaults.maxThreadsPerAnr,
            range = 1..250,
        ),
        maxFramesPerStack = readIntConfig(
            key = CrashReportingTunables.MAX_FRAMES_PER_STACK_KEY,
            fallback = defaults.maxFramesPerStack,
            range = 1..250,
        ),
        maxCauseChainDepth = readIntConfig(
            key = CrashReportingTunables.MAX_CAUSE_DEPTH_KEY,
            fallback = defaults.maxCauseChainDepth,
            range = 1..20,
        ),
    )
}

/** Reads an Int remote config, coercing to the valid range, or returning [fallback]. */
private fun RemoteConfig.readIntConfig(key: String, fallback: Int, range: IntRange): Int =
    runCatching { this.getString(key)?.trim()?.toIntOrNull() }
        .getOrNull()
        ?.coerceIn(range)
        ?: fallback
