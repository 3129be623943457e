/*
 * A nonzero index passes a list of doubles to the revenue history metric's computeHistory and
 * returns its result; index zero returns t2_2.a for a B6.
 */
package handlers

import com.inmobi.media.B6
import com.inmobi.media.t2_2

import app.revenue.RevenueHistoryMetric

// Merged callback: index selects which body runs.
class ListHandlerFunction(val arg: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (this.index != 0) {
            val history = this.arg as RevenueHistoryMetric
            val input = p1 as List<Double>
            history.computeHistory(input)
        } else {
            t2_2.a(this.arg as t2_2, p1 as B6)
        }
    }
}
