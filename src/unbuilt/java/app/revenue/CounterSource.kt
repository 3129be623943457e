/*
 * Interface typing a metric as Metric<Int>; it declares no members of its own.
 */
package app.revenue

import metric.Metric

internal interface CounterSource : Metric<Int>
