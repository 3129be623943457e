package com.moloco.sdk.internal.configs

/**
 * The operational metrics' endpoint; `MetricsConfigs` creates it with its URL and 600.
 */
class OperationalMetricsConfig(val url: String, val interval: Int)
