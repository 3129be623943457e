package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Trace context for the Sentry data model
 */
@Serializable
internal class TraceContext(
    @SerialName("trace_id")
    val traceId: String,
    @SerialName("span_id")
    val spanId: String,
)
