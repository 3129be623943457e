/*
 * NumericMetric with no added behaviour beyond its integer storage.
 */
package app.revenue

import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class SessionValueMetric(
    storage: PrefsStore,
    sessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2
) : NumericMetric(storage, sessionStorage, id, scope)
