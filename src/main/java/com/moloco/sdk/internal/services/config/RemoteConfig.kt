package com.moloco.sdk.internal.services.config

/**
 * Values of the remote configuration, by key.
 */
interface RemoteConfig {
    fun getBoolean(key: String): Boolean

    fun getString(key: String): String?
}
