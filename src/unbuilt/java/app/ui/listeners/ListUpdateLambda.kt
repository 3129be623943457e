/*
 * Kind 0 submits a list to a fragment's adapter differ; other kinds pass target and value to
 * b_2.a.a.
 */
package app.ui.listeners

import com.ironsource.ki_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2
import consent2.ListItem
import u40.u

class ListUpdateLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            val fragment = this.target as AdPrefsFragment
            value as List<ListItem>
            val adapter = fragment.listAdapter
            // toMutableList hands the differ a new list, with a ki_2 callback built from the
            // adapter and the original list.
            adapter.differ.submitList(value.toMutableList(), ki_2(1, adapter, value))
            Unit
        }
        else -> b_2.a.a(this.target as u, value as c_2.a_2)
    }
}
