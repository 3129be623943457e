/*
 * Serializable OS details for a crash event; apiLevel is written under the JSON key api_level, and
 * unset optional fields default to null.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** OS name, version, build and API level context. */
@Serializable
internal class OsContext(
    val name: String = DEFAULT_OS_NAME,
    val version: String? = null,
    val build: String? = null,
    @SerialName("api_level") val apiLevel: Int? = null,
) {
    companion object {
        /**
         * Default for name when a caller omits it.
         */
        const val DEFAULT_OS_NAME = "Android"
    }
}
