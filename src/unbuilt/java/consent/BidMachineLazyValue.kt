/*
 * Uses one untyped source in two ways: test invokes it and casts the result to Boolean, while get
 * casts the source itself to String.
 */
package consent

import androidx.compose.ui.text.p0

import io.bidmachine.BidMachine

class BidMachineLazyValue(
    val source: Any,
) : x20.g_2<Any>, io.bidmachine.utils.lazy.b_2<Any?> {

    override fun test(value: Any): Boolean {
        return (source as p0).invoke(value) as Boolean
    }

    override fun get(): Any? {
        return BidMachine.d(source as String)
    }
}
