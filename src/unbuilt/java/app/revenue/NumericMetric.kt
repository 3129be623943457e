/*
 * Abstract IntMetric that also implements Metric<Number>; unlike CounterMetric it requires
 * non-null session storage.
 */
package app.revenue

import metric.IntMetric
import metric.Metric
import metric.MetricId
import prefs.PrefsStore
import s40.j0_2

internal abstract class NumericMetric(
    storage: PrefsStore,
    sessionStorage: PrefsStore,
    id: MetricId,
    scope: j0_2,
) : IntMetric(storage, sessionStorage, id, scope), Metric<Number>
