/*
 * Timestamped revenue entry with its price wrapped as a FloorPrice.
 */
package app.revenue

import price.FloorPrice

internal data class RevenueHistoryRecord(
    val time: Long,
    val price: FloorPrice,
)
