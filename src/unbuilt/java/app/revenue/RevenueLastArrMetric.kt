/*
 * Stores recent revenue values for the current new session and publishes them as floor prices.
 * onNewSession empties the list when the tracker reports a session id other than the stored one,
 * and MetricBatchWriter appends to it, keeping five; both write through the caller's editor.
 * refresh pushes recomputed values into a lazily created flow, while currentValues only computes
 * them.
 */
package app.revenue

import android.content.SharedPreferences
import com.lorrafen.metrics.metrics.`BaseRevenueLastArrMetric$converter$1`
import diagnostics.MetricsLog
import lifecycle.session.NewSessionTracker
import metric.MetricId
import metric.MetricValues
import metric.StoredMetric
import prefs.PrefsStore
import s40.j0_2
import v40.j1
import java.util.logging.Level
import price.FloorPrice

internal abstract class RevenueLastArrMetric(
    val storage: PrefsStore,
    val newSessionTracker: NewSessionTracker,
    override val id: MetricId,
    scope: j0_2
) : RevenueLastArrSource, StoredMetric<List<Double>, List<FloorPrice>> {

    val values = storage.getObject(id.key(), `BaseRevenueLastArrMetric$converter$1`())
    /**
     * Defaults to -1, so any other session id counts as new on the first check.
     */
    val lastSessionId = storage.getInt(-1, "${id.key()}_last_ns_id")
    private val flow by lazy { createFlow(this, scope) }

    override fun currentValues() = computeLastArr(values.get())

    override fun onNewSession(editor: SharedPreferences.Editor) {
        val id = newSessionTracker.session.id
        // Comparing ids means only the first call in a session clears the list; repeat calls
        // change nothing.
        if (id != lastSessionId.get()) {
            lastSessionId.set(editor, id)
            //clear old values if new session
            values.set(editor, emptyList())
        }
    }

    override fun valuesFlow(): j1 = flow

    override fun refresh() {
        flow.value = computeLastArr(values.get())
    }

    fun computeLastArr(values: List<Double>): MetricValues<List<FloorPrice>> {
        val sessionLasts = values.map(::FloorPrice)
        // The real and new-session slots share one list and the session slot stays null.
        val result = MetricValues(sessionLasts, null, sessionLasts)
        val logger = MetricsLog.logger
        val level = Level.FINE
        if (logger.isEnabled) {
            logger.delegate.log(level, "$id RevenueLastArr session_ns last: $sessionLasts")
        }
        return result
    }
}
