/*
 * apply chooses by type: type 1 passes a RandomAccessFile to MagicNumberFileFilter, and any other
 * type calls the target's invoke. get reads a request value from the target.
 */
package io.bidmachine

import androidx.compose.ui.text.i0_2
import functions.MapFunction
import io.bidmachine.utils.lazy.LazyValue
import java.io.RandomAccessFile
import org.apache.commons.io.filefilter.MagicNumberFileFilter
import org.apache.commons.io.function.IOFunction

class FilterAdapter(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : LazyValue<Any?>, IOFunction<Any?, Any?>, MapFunction<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        return when (type) {
            1 -> MagicNumberFileFilter.a(target as MagicNumberFileFilter, value as RandomAccessFile)
            else -> (target as i0_2).invoke(value)
        }
    }

    override fun get(): Any? {
        // This only works when target is an AdRequest. Any other target fails the cast.
        return BidMachineFetcher.computeRequestValue(target as AdRequest)
    }

}
