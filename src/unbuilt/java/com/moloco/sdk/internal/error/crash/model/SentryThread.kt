package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Sentry thread data model
 *   id (required)         - The ID of the thread.
 *   crashed (required)    - Indicates that this thread requested the crash.
 *   name (optional)       - The name of the thread.
 *   stacktrace (optional) - A stack trace of this thread if available.
 */
@Serializable
internal class SentryThread(
    val id: Long,
    val crashed: Boolean,
    val name: String? = null,
    val stacktrace: SentryStacktrace? = null,
)
