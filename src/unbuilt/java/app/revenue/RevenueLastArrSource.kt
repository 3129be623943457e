/*
 * Interface typing a metric as a list of floor prices; it declares no members.
 */
package app.revenue

import metric.Metric
import price.FloorPrice

internal interface RevenueLastArrSource : Metric<List<FloorPrice>>
