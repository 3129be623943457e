/*
 * Gson-mapped revenue entry pairing a millisecond time with its cpm value.
 */
package app.revenue

import com.google.gson.annotations.SerializedName

internal data class RawRevenueRecord(
    @SerializedName("time") val time: Long,
    @SerializedName("cpm") val cpm: Double,
)
