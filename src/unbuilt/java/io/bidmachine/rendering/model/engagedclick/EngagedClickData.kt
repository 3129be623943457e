package io.bidmachine.rendering.model.engagedclick

import io.bidmachine.EngagedClickTrackingObjectImpl

/**
 * Immutable snapshot of engaged-click data.
 */
internal class EngagedClickData(
    val timestamp: Long,
    val extraInfo: EngagedClickThresholds?,
    /** Creative profile classified from ADM. */
    val creativeProfile: EngagedClickProfile,
    val trackingObject: EngagedClickTrackingObjectImpl?,
    val enabled: Boolean
)
