/*
 * Keeps a running revenue total in one store and a snapshot of it in another, and turns a total
 * into three floor prices: the whole amount, the gain over the last session value, and the gain
 * over the snapshot. addValue adds to the stored total through an editor, while onSessionValue
 * resets the base for the session gain.
 */
package app.revenue

import android.content.SharedPreferences
import metric.MetricId
import metric.MetricValues
import metric.ValueMetric
import prefs.Pref
import prefs.PrefsStore
import prefs.StoredPref
import price.FloorPrice
import s40.j0_2

internal abstract class RevenueValueMetric(
    totalStorage: PrefsStore,
    lastSessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2
) : ValueMetric(id, scope), RevenueSingleSource {
    private val total: Pref<Double> = totalStorage.getDouble(id.key(), 0.0)
    /**
     * With no stored snapshot, the total read at construction is used, so the new-session gain
     * starts at zero.
     */
    private val lastSessionTotal: Pref<Double>? =
        lastSessionStorage.getDouble(id.key(), (total as StoredPref<Double>).read())
    /**
     * Starts at the construction-time total until onSessionValue replaces it.
     */
    private var lastValue = (total as StoredPref<Double>).read()

    fun addValue(editor: SharedPreferences.Editor, value: Double) {
        total.set(editor, total.get() + value)
    }

    override fun storedTotal() = total

    override fun storedSessionTotal() = lastSessionTotal

    /**
     * E.g. total 12.5, lastValue 10.0 and snapshot 8.0 give 12.5, 2.5 and 4.5; a null snapshot
     * pref gives a null third value.
     */
    override fun toValues(value: Number): MetricValues<FloorPrice> {
        val totalFloor = FloorPrice(value.toDouble())
        val sessionFloor = FloorPrice(value.toDouble() - lastValue)
        val newSessionFloor =
            lastSessionTotal?.let { FloorPrice(value.toDouble() - it.get()) }
        return MetricValues(totalFloor, sessionFloor, newSessionFloor)
    }

    override fun onSessionValue(value: Number) {
        lastValue = value.toDouble()
    }
}
