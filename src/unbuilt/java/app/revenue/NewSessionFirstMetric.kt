/*
 * RevenueFirstMetric with no added behaviour, publishing its stored values as floor prices.
 */
package app.revenue

import lifecycle.session.NewSessionTracker
import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class NewSessionFirstMetric(
    storage: PrefsStore,
    newSessionTracker: NewSessionTracker,
    id: MetricId,
    scope: j0_2
) : RevenueFirstMetric(storage, newSessionTracker, id, scope)
