/*
 * Interface typing a metric as a single FloorPrice; it declares no members.
 */
package app.revenue

import metric.Metric
import price.FloorPrice

internal interface RevenueSingleSource : Metric<FloorPrice>
