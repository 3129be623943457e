package consent

import androidx.core.widget.NestedScrollView

import io.bidmachine.media3.common.z_2
import io.bidmachine.media3.exoplayer.n0_2

import cyvotra.ConsentRequestFragment

class ConsentScrollAdapter(
    val ui: Any,
) : x20.g_2<Any>, io.bidmachine.media3.common.util.o.a_2<z_2.c_2>, NestedScrollView.OnScrollChangeListener {

    override fun test(
        value: Any
    ): Boolean {
        // Each interface casts ui differently, so one instance serves only the interface matching
        // what ui holds.
        return (ui as CyvoTraAction).invoke(value) as Boolean
    }

    override fun invoke(
        eventListener: z_2.c_2
    ) {
        eventListener.C((ui as n0_2.a_2).`this$0`.P)
    }

    /**
     * Recomputes the indicators on every scroll so they follow the current position.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        (ui as ConsentRequestFragment).updateScrollIndicators()
    }
}
