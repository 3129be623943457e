package com.moloco.sdk.internal.error.crash

/**
 * Tunable limits for crash/ANR reporting collection and delivery.
 *
 * The defaults below are safe fallbacks. At runtime they can be overridden
 * by remote config keys (see [loadCrashReportingTunables]).
 */
data class CrashReportingTunables(
    val maxStoredReports: Int,
    val maxDeliveryAttempts: Int,
    val reportTtlMs: Long,
    val maxAnrsPerScan: Int,
    val maxThreadsPerAnr: Int,
    val maxFramesPerStack: Int,
    val maxCauseChainDepth: Int,
) {
    companion object {
        // RemoteConfigKeys
        const val MAX_STORED_REPORTS_KEY = "CrashReportingMaxStoredReports"
        const val MAX_DELIVERY_ATTEMPTS_KEY = "CrashReportingMaxDeliveryAttempts"
        /**
         * The remote value is in whole days, while the `reportTtlMs` field holds milliseconds.
         */
        const val REPORT_TTL_DAYS_KEY = "CrashReportingReportTtlDays"
        const val MAX_ANRS_PER_SCAN_KEY = "CrashReportingMaxAnrsPerScan"
        const val MAX_THREADS_PER_ANR_KEY = "CrashReportingMaxThreadsPerAnr"
        const val MAX_FRAMES_PER_STACK_KEY = "CrashReportingMaxFramesPerStack"
        const val MAX_CAUSE_DEPTH_KEY = "CrashReportingMaxCauseDepth"

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms in one day.
         */
        const val MILLIS_PER_DAY: Long = 86_400_000L

        /**
         * Fallback when a remote key is missing or unparsable; the TTL of 10 days is 864,000,000
         * ms.
         */
        val DEFAULT = CrashReportingTunables(
            maxStoredReports = 20,
            maxDeliveryAttempts = 10,
            reportTtlMs = 10L * MILLIS_PER_DAY,
            maxAnrsPerScan = 5,
            maxThreadsPerAnr = 40,
            maxFramesPerStack = 250,
            maxCauseChainDepth = 20,
        )
    }
}
