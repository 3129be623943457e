/*
 * Defines the three results one crash report delivery attempt can have: it was delivered, it
 * should be retried later, or it was given up for a named reason.
 */
package com.moloco.sdk.internal.error.crash.delivery

internal sealed interface CrashReportDeliveryOutcome {
    object Success : CrashReportDeliveryOutcome

    /**
     * A null notBeforeMs makes the upload worker return a plain retry and use the backoff; a
     * future time makes it schedule new delayed work.
     */
    class Retry(
        val notBeforeMs: Long?,
    ) : CrashReportDeliveryOutcome

    class Dropped(
        val reason: String,
    ) : CrashReportDeliveryOutcome {
        companion object {
            const val REASON_MISSING = "missing"
            const val REASON_EXPIRED = "expired"
            const val REASON_MAX_ATTEMPTS = "max_attempts"
            const val REASON_API_ERROR = "api_error"
            const val REASON_BAD_URL = "bad_url"
        }
    }
}
