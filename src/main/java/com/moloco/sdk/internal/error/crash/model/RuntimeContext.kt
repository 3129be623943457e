/*
 * Serializable runtime name and optional version for a crash event; name falls back to
 * DEFAULT_NAME when not given.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/** Runtime name and version context. */
@Serializable
internal class RuntimeContext(
    val name: String = DEFAULT_NAME,
    val version: String? = null,
) {
    companion object {
        const val DEFAULT_NAME = "ART"
    }
}
