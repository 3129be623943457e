/*
 * Picks a routine by kind: 0 applies a to the function target and a List, 1 builds a
 * CombinedSource over a mapped vendor list, and any other kind writes a String into the selected
 * vendor id and returns Unit.
 */
package androidx.compose.runtime.saveable

import androidx.compose.foundation.lazy.grid.i
import com.bytedance.sdk.openadsdk.activity.single.a_2
import consent.ConsentPresenter
import consent.PlayWhenReadyAdapter
import selection.VendorSelection
import sources.CombinedSource
import sources.MappedSource
import vendors.VendorListFactory

class SaverLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> a(target as (Any?) -> Any?, p1 as List<Any?>)
        1 -> {
            val p = target as ConsentPresenter
            // Kind 1 ignores p1 and builds a new source chain from the controller's consent on
            // every call.
            val vendorList = VendorListFactory.create(p.controller.consent, null, 15)
            val adapter = PlayWhenReadyAdapter(i(1))
            val mapped = MappedSource(vendorList, adapter)
            CombinedSource(mapped, a_2(), null)
        }
        else -> {
            val p = target as VendorSelection
            val item = p1 as String
            p.selectedVendorId.update(null, item)
            Unit
        }
    }
}
