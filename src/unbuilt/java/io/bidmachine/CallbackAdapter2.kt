/*
 * Lets one untyped object serve as a lazy value, an executable, a click-position handler or a
 * mapper. Each method casts that object to the type its role needs, and the cast throws
 * ClassCastException when the object is not of that type.
 */
package io.bidmachine

import android.view.View
import com.ironsource.eo_2
import com.vallania.sdk.flow.components.helper.p
import com.vallania.sdk.flow.components.helper.r_2
import io.bidmachine.utils.lazy.LazyValue
import mapping.Mapper
import records.MappedRecord

class CallbackAdapter2(val lazyCallback: Any) : LazyValue<Any?>,
    Executable, p, Mapper {

    override fun get(): Any? {
        return AdResponseAdProcessCallback.getResponseDetails(lazyCallback as AdResponse)
    }

    override fun a(p0: View, x: Float, y: Float) {
        r_2.a(lazyCallback as View.OnClickListener, p0, x, y)
    }

    override fun apply(t: Any): Any {
        return (lazyCallback as eo_2).invoke(t) as MappedRecord
    }

    /**
     * Reports the queued item's name and value under the current session id, through the reporter
     * held by the callback.
     */
    override fun execute(p0: Any?) {
        val callback = lazyCallback as SessionEventQueue.Callback
        val item = p0 as SessionEventQueue.Item
        (callback as SessionEventReporter.QueueCallback).reporter.report(
            SessionManager.get().sessionId,
            item.name,
            item.value
        )
    }
}
