/*
 * Declares a step ladder as a numeric mode id plus index-to-price pairs.
 */
package app.pricing

import price.FloorPrice

internal interface Steps {

    val mode: Int
    val prices: List<Pair<Int, FloorPrice>>
}
