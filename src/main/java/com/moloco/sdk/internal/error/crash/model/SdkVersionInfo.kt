package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/** SDK name and version embedded in Sentry crash events. */
@Serializable
internal class SdkVersionInfo(
    val name: String = DEFAULT_NAME,
    val version: String,
) {
    companion object {
        /**
         * Default name only; version has no default and must always be supplied.
         */
        const val DEFAULT_NAME = "moloco.sentry.android"
    }
}
