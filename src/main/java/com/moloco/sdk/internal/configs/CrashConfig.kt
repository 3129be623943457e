package com.moloco.sdk.internal.configs

/**
 * Whether crash reporting is on, and the URL reports go to.
 */
data class CrashConfig(
    val isEnabled: Boolean,
    val url: String,
)
