package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Sentry stack trace data model
 *   frames - The list of stack frames.
 */
@Serializable
internal class SentryStacktrace(
    val frames: List<StackFrame>,
)
