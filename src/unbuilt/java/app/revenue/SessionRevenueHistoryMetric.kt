/*
 * RevenueHistoryMetric with no added behaviour, sharing its ten-record history rules.
 */
package app.revenue

import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class SessionRevenueHistoryMetric(
    storage: PrefsStore,
    sessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2
): RevenueHistoryMetric(storage, sessionStorage, id, scope)
