/*
 * RevenueHistoryMetric with no added behaviour, keeping the last ten timestamped revenue records.
 */
package app.revenue

import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal class RealRevenueHistoryMetric(
    storage: PrefsStore,
    sessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2,
): RevenueHistoryMetric(storage, sessionStorage, id, scope)
