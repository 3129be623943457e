/*
 * Supplies a message on demand, with the anonymous selector choosing which one, or maps values by
 * casting the supplier to a function.
 */
package io.bidmachine

import android.support.v4.media.f
import androidx.browser.trusted.c_2
import androidx.compose.foundation.text.contextmenu.provider.e_2
import io.bidmachine.utils.lazy.LazyValue
import mapping.Mapper
import records.RecordEntry

class MessageSupplier(val supplier: Any, val anonymous: Int) : LazyValue<Any?>,
    Mapper {

    /**
     * Selector 0 picks the bid token text. Any other value picks the network load failure text.
     * Both pass supplier as a String.
     */
    override fun get(): Any? = when (anonymous) {
        0 -> c_2.a("BidTokenId from bidPayload - ", supplier as String)
        else -> f.a("Network (", supplier as String, ") load fail!")
    }

    override fun apply(t: Any): Any {
        return (supplier as e_2).invoke(t) as RecordEntry
    }

}
