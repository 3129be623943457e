package com.moloco.sdk.internal.error.crash.model

/** Crash report together with its event id, app version and reporting URL. */
internal class CrashEventData(
    val timestamp: Long,
    val eventId: String,
    val reportJson: String,
    val crashAppVersion: String,
    val reportingUrl: String,
    val createdAtMillis: Long,
    val retryCount: Int,
    val firstAttemptAt: Long,
    val nextRetryAt: Long,
)
