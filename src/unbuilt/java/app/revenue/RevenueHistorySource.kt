/*
 * Interface typing a metric as a list of RevenueHistoryRecord; it declares no members of its own.
 */
package app.revenue

import metric.Metric

internal interface RevenueHistorySource : Metric<List<RevenueHistoryRecord>>
