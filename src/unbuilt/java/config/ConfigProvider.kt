/*
 * Declares a switchable provider that loads DynamicParams, with optional JSON overrides, cache use
 * and forced refresh, and hooks for reset, a listener, updates and analytics.
 */
package config

import ads.provider.DynamicParams
import app.listeners.ConfigListener
import com.google.gson.JsonElement

interface ConfigProvider : ConfigBase {
    fun setEnabled(enabled: Boolean)

    fun setOverrides(overrides: Map<String, JsonElement>?)

    /**
     * By default it forces a refresh, skips the cache and passes no overrides.
     */
    @Throws(IllegalStateException::class)
    suspend fun requestConfig(
        forceRefresh: Boolean = true,
        fromCache: Boolean = false,
        overrides: Map<String, JsonElement>? = null
    ): DynamicParams

    val flow: DynamicParams

    fun reset()

    fun setListener(listener: ConfigListener)

    fun setUpdates(updates: v40.i<Unit>)

    fun setAnalytics(analytics: x2.b_2)
}
