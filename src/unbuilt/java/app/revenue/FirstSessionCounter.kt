/*
 * CounterMetric with no added behaviour, whose session storage must be non-null.
 */
package app.revenue

import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class FirstSessionCounter(
    storage: PrefsStore,
    sessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2,
) : CounterMetric(storage, sessionStorage, id, scope)
