/*
 * RevenueLastArrMetric with no added behaviour; storage, session tracking and the value list all
 * come from the base class.
 */
package app.revenue

import lifecycle.session.NewSessionTracker
import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class LastArrRevenueMetric(
    storage: PrefsStore,
    newSessionTracker: NewSessionTracker,
    id: MetricId,
    scope: j0_2
) : RevenueLastArrMetric(storage, newSessionTracker, id, scope)
