/*
 * Editor callback that appends one revenue value to a RevenueLastArrMetric, starting the list over
 * when the session id differs from the one last stored.
 */
package app.revenue

import android.content.SharedPreferences
import lifecycle.session.Session

internal class MetricBatchWriter(
    val tracker: Session,
    val metric: RevenueLastArrMetric,
    val value: Double,
) : Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        val id = tracker.id
        val lastSessionId = metric.lastSessionId
        val values = metric.values
        // E.g. stored [1, 2, 3, 4, 5] in the same session plus 6 becomes [2, 3, 4, 5, 6], since
        // only five are kept; a new session id leaves just [6].
        if (id != lastSessionId.get()) {
            lastSessionId.set(editor, id)
            //clear old values if new session
            values.set(editor, listOf(value))
        } else values.set(editor, (values.get() + listOf(value)).takeLast(5))
    }
}
