/*
 * Function adapter that turns a list of doubles into floor-price metric values by delegating to
 * RevenueFirstMetric.computeFirsts.
 */
package app.revenue

import metric.MetricValues
import price.FloorPrice

internal class RevenueFirstListener(
    private val metric: RevenueFirstMetric,
) : Function1<List<Double>, MetricValues<List<FloorPrice>>> {

    override fun invoke(values: List<Double>): MetricValues<List<FloorPrice>> =
        metric.computeFirsts(values)
}
