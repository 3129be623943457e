/*
 * Holds per-request options for showing a rewarded ad: timeout settings and floor pricing.
 */
package app.ads.rewarded

import floors.CustomFloor

internal data class RewardedMediatorParams(
    val timeoutEnabled: Boolean,
    val timeoutMillis: Long,
    val customFloor: CustomFloor,
    val floorTarget: Double,
)
