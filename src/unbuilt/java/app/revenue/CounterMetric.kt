/*
 * Abstract integer counter built on IntMetric; incrementCounter reads the inherited counter and
 * writes that value plus one through the caller's editor, and unlike NumericMetric it accepts null
 * session storage.
 */
package app.revenue

import android.content.SharedPreferences
import metric.IntMetric
import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal abstract class CounterMetric(
    storage: PrefsStore,
    sessionStorage: PrefsStore?,
    id: MetricId,
    scope: j0_2
) : IntMetric(storage, sessionStorage, id, scope),
    CounterSource {
    fun incrementCounter(editor: SharedPreferences.Editor) {
        counter.set(editor, counter.get() + 1)
    }
}
