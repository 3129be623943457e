/*
 * Turns crash-reporting events into count events on the injected MetricsRecorder. Each method
 * builds a CountEvent from a metric name plus optional tags and hands it to recordCountEvent
 * inside runSafely. Any exception from building or recording the event is therefore swallowed.
 * Delivery outcomes all map to one metric, split by a result tag, and Retry emits nothing.
 */
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.client_metrics_data.CountMetricName
import com.moloco.sdk.internal.client_metrics_data.MetricTagName
import com.moloco.sdk.internal.error.crash.delivery.CrashReportDeliveryOutcome

/**
 * Records crash-reporting counters: feature state, detected crashes and ANRs,
 * internal errors and per-report delivery outcomes. Recording never throws.
 */
internal class CrashMetricsRecorder(
    private val metricsRecorder: MetricsRecorder
) {
    /**
     * The feature-enabled metric is shared across features, so the feature tag names this one. The
     * result tag reads "success" when enabled and "failure" when disabled.
     */
    internal fun recordFeatureState(enabled: Boolean) = runSafely {
        metricsRecorder.recordCountEvent(
            CountEvent(CountMetricName.SdkFeatureEnabled.metricName)
                .withTag(MetricTagName.Feature.tagName, FEATURE_NAME)
                .withTag(MetricTagName.Result.tagName, if (enabled) SUCCESS_RESULT else FAILURE_RESULT)
        )
    }

    internal fun recordCrashDetected() = runSafely {
        metricsRecorder.recordCountEvent(CountEvent(CountMetricName.MolocoCrashDetected.metricName))
    }

    internal fun recordAnrDetected() = runSafely {
        metricsRecorder.recordCountEvent(CountEvent(CountMetricName.MolocoAnrDetected.metricName))
    }

    /**
     * The step string becomes the tag value unchanged; CrashScopes passes "coroutine_handler".
     */
    internal fun recordInternalError(step: String) = runSafely {
        metricsRecorder.recordCountEvent(
            CountEvent(CountMetricName.CrashReportingInternalError.metricName)
                .withTag(MetricTagName.Step.tagName, step)
        )
    }

    internal fun recordDeliveryOutcome(
        outcome: CrashReportDeliveryOutcome,
        deliveryPath: String
    ) = runSafely {
        // Success and Dropped both count under CrashReportSent and are told apart by the result
        // tag. Success adds the delivery-path tag, while Dropped adds outcome.reason and no path.
        // Retry records and logs nothing.
        when (outcome) {
            is CrashReportDeliveryOutcome.Success -> {
                // Only successful deliveries are logged.
                MolocoLogger.info(TAG, "Crash report delivered via $deliveryPath")
                metricsRecorder.recordCountEvent(
                    CountEvent(CountMetricName.CrashReportSent.metricName)
                        .withTag(MetricTagName.Result.tagName, SUCCESS_RESULT)
                        .withTag(MetricTagName.DeliveryPath.tagName, deliveryPath)
                )
            }

            is CrashReportDeliveryOutcome.Dropped -> {
                metricsRecorder.recordCountEvent(
                    CountEvent(CountMetricName.CrashReportSent.metricName)
                        .withTag(MetricTagName.Result.tagName, FAILURE_RESULT)
                        .withTag(MetricTagName.Reason.tagName, outcome.reason)
                )
            }

            is CrashReportDeliveryOutcome.Retry -> Unit
        }
    }

    /**
     * The function is inline, so the block runs in the caller's frame. Catching Throwable also
     * swallows Errors raised while recording.
     */
    private inline fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (_: Throwable) {
            // Metric emission never affects crash handling.
        }
    }

    /**
     * Tag values shared by the feature-state and delivery-outcome events.
     */
    private companion object {
        const val TAG = "CrashReportingMetrics"
        const val FEATURE_NAME = "crash_reporting"
        const val SUCCESS_RESULT = "success"
        const val FAILURE_RESULT = "failure"
    }
}
