/*
 * Keeps the ten most recent timestamped revenue records and publishes three views of them: every
 * record, records since the last refresh, and records since the stored new-session start.
 * saveRecord appends through an editor, onNewSession writes a new start time, and refresh restarts
 * the session window at the current time before pushing fresh views into a lazily created flow.
 * currentValues computes the same views without updating the flow.
 */
package app.revenue

import android.content.SharedPreferences
import com.lorrafen.metrics.metrics.`BaseHistoryRevenueMetric$converter$1`
import diagnostics.MetricsLog
import metric.MetricId
import metric.MetricValues
import metric.StoredMetric
import prefs.PrefsStore
import price.FloorPrice
import s40.j0_2
import v40.j1
import java.util.logging.Level

internal abstract class RevenueHistoryMetric(
    storage: PrefsStore,
    sessionStorage: PrefsStore,
    override val id: MetricId,
    scope: j0_2
) : RevenueHistorySource, StoredMetric<List<RawRevenueRecord>, List<RevenueHistoryRecord>> {
    private val history = storage.getObject(
        id.key(),
        `BaseHistoryRevenueMetric$converter$1`(emptyList<RawRevenueRecord>())
    )
    /**
     * Read from session storage under session_ns_started_at, with the current time supplied as the
     * default.
     */
    private val sessionStartedAt = sessionStorage.getLong(System.currentTimeMillis(), "session_ns_started_at")
    private val flow by lazy { createFlow(this, scope) }
    /**
     * Zero until the first refresh, so before then the session view holds every record.
     */
    private var sessionStartMillis: Long = 0

    /**
     * Initial call of any flow with the current data (real or session)
     */
    override fun currentValues(): MetricValues<List<RevenueHistoryRecord>> = computeHistory(history.get())

    override fun onNewSession(editor: SharedPreferences.Editor) {
        // From this moment on, computeHistory's new-session view keeps only records saved at or
        // after it.
        sessionStartedAt?.set(editor, System.currentTimeMillis())
    }

    override fun valuesFlow(): j1 = flow

    override fun refresh() {
        // Moving the window start before recomputing drops earlier records from the session view
        // at once; a record saved in the same millisecond stays, since the filter uses >=.
        sessionStartMillis = System.currentTimeMillis()
        flow.value = computeHistory(history.get())
    }

    /**
     * Computes real and session history.
     */
    private fun computeHistory(raw: List<RawRevenueRecord>): MetricValues<List<RevenueHistoryRecord>> {
        val real = raw.map { it.toRecord() }
        // Holds the new-session start time in milliseconds, falling back to the current time when
        // there is no pref.
        val sessionId = sessionStartedAt?.get() ?: System.currentTimeMillis()
        // E.g. records at 100, 200 and 300 with sessionStartMillis 150 and a start time of 250
        // give session [200, 300] and newSession [300].
        val session = real.filter { it.time >= sessionStartMillis }
        val newSession = real.filter { it.time >= sessionId }
        val result = MetricValues(real, session, newSession)
        val logger = MetricsLog.logger
        val level = Level.FINE
        if (logger.isEnabled) {
            val first = real.firstOrNull()
            val sessionFirst = session.firstOrNull()
            val sessionNew = newSession.firstOrNull()
            logger.delegate.log(
                level,
                "$id RevenueHistory real:$first, session: $sessionFirst, newSession:$sessionNew"
            )
        }
        return result
    }

    /**
     * Converts raw history into normal one
     */
    private fun RawRevenueRecord.toRecord() = RevenueHistoryRecord(time, FloorPrice(cpm))

    /**
     * Saves record to storage. Storage will keep only 10 last records
     */
    fun saveRecord(editor: SharedPreferences.Editor, price: Double) {
        // Appends with the current time and keeps the last ten, so the eleventh save drops the
        // oldest record.
        history.set(
            editor,
            history.get()
                .plus(RawRevenueRecord(time = System.currentTimeMillis(), cpm = price))
                .takeLast(10)
        )
    }
}
