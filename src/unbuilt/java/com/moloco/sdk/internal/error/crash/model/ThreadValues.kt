/*
 * Wraps the SentryThread list in a serializable object whose only field is values.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class ThreadValues(
    val values: List<SentryThread>,
)
