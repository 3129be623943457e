/*
 * RevenueValueMetric with no added behaviour, tracking a running revenue total and its per-session
 * gains.
 */
package app.revenue

import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class LastRevenueMetric(
    totalStorage: PrefsStore,
    lastSessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2
) : RevenueValueMetric(totalStorage, lastSessionStorage, id, scope)
