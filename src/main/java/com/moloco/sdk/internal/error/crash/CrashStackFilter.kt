package com.moloco.sdk.internal.error.crash

/**
 * Class-name checks against the crash-reporting package and the SDK/adapter package prefixes.
 */
internal object CrashStackFilter {
    /** Package of the crash-reporting classes. */
    const val PACKAGE_NAME = "com.moloco.sdk.internal.error.crash"

    /** Package prefixes of SDK and mediation adapter classes. */
    val EXCLUDED_PREFIXES = listOf(
        "com.moloco.sdk.",
        "com.google.ads.mediation.moloco",
        "com.ironsource.adapters.moloco",
        "com.applovin.mediation.adapters.Moloco",
    )

    /**
     * This is a plain prefix match with no trailing dot, so any class name that begins with this
     * string matches.
     */
    fun isCrashReportingClass(className: String): Boolean =
        className.startsWith(PACKAGE_NAME)

    /**
     * Every crash-reporting class also starts with "com.moloco.sdk.", so it is excluded too.
     */
    fun isExcludedClass(className: String): Boolean =
        EXCLUDED_PREFIXES.any { className.startsWith(it) }
}
