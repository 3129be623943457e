/*
 * Static holder for operational-metrics settings: one fixed endpoint string, and an
 * OperationalMetricsConfig built once at class load from that same string and the value 600. Each
 * getter returns its stored instance.
 */
package com.moloco.sdk.internal.configs;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class MetricsConfigs {

    @NotNull
    public static final String operationalMetricsUrl = "https://telemetry.example/v1/sdk/send/metrics/operational";

    @NotNull
    public static final OperationalMetricsConfig operationalMetricsConfig = new OperationalMetricsConfig(operationalMetricsUrl, 600);

    @NotNull
    public static final String getOperationalMetricsUrl() {
        return operationalMetricsUrl;
    }

    @NotNull
    public static final OperationalMetricsConfig getOperationalMetricsConfig() {
        return operationalMetricsConfig;
    }

    @VisibleForTesting(otherwise = 2)
    public static void reset() {
    }
}
