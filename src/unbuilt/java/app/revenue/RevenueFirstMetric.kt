/*
 * Keeps a stored list of revenue values under the metric's key and publishes them as floor prices.
 * currentValues and refresh both pass the stored list through computeFirsts, but only refresh
 * pushes the result into the flow, which is created lazily.
 */
package app.revenue

import android.content.SharedPreferences
import com.lorrafen.metrics.metrics.`BaseRevenueFirstMetric$converter$1`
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

internal abstract class RevenueFirstMetric(
    storage: PrefsStore,
    val newSessionTracker: NewSessionTracker,
    override val id: MetricId,
    scope: j0_2
) : RevenueFirstSource, StoredMetric<List<Double>, List<FloorPrice>> {

    private val values = storage.getObject(id.key(), `BaseRevenueFirstMetric$converter$1`())
    val lastSessionId = storage.getInt(-1, "${id.key()}_last_ns_id")
    /**
     * createFlow is deferred until the first valuesFlow or refresh call.
     */
    private val flow by lazy { createFlow(this, scope) }

    override fun currentValues() = computeFirsts(values.get())

    override fun onNewSession(editor: SharedPreferences.Editor) {}

    override fun valuesFlow(): j1 = flow

    override fun refresh() {
        flow.value = computeFirsts(values.get())
    }

    /**
     * Maps each value to a FloorPrice in order and places that one list in both the real and
     * new-session slots, leaving the session slot null; an empty input gives empty lists.
     */
    fun computeFirsts(values: List<Double>): MetricValues<List<FloorPrice>> {
        val sessionFirsts = values.map(::FloorPrice)
        val result = MetricValues(sessionFirsts, null, sessionFirsts)
        val logger = MetricsLog.logger
        val level = Level.FINE
        // The log string is built only when the logger is enabled.
        if (logger.isEnabled) {
            logger.delegate.log(level, "$id RevenueFirst session_ns firsts: $sessionFirsts")
        }
        return result
    }
}
