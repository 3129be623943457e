package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.configs.CrashConfig

/** Selects the effective crash config for a build. */
internal fun selectConfig(
    isProduction: Boolean,
    configFromApi: CrashConfig,
    configOverride: String? = null,
    testModeConfig: String? = null,
): CrashConfig? {
    // In production only the API config counts, and only when it is enabled with a non-blank URL.
    // Override and test-mode values are ignored.
    if (isProduction) {
        return configFromApi.takeIf { it.isEnabled && it.url.isNotBlank() }
    }
    // A non-blank override wins; otherwise a non-blank test-mode config is used.
    val effectiveUrl = configOverride?.takeIf { it.isNotBlank() } ?: testModeConfig?.takeIf { it.isNotBlank() }
    // Outside production the API config is never used. With neither value set, null is returned.
    return if (effectiveUrl != null) CrashConfig(isEnabled = true, url = effectiveUrl) else null
}
