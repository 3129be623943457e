/*
 * Dispatches by kind code against a captured target. Kinds 0 and 1 forward to static helpers, and
 * any other kind lets a MessageFragment react to a ViewEvent. Only ShowDialog events have an
 * effect: they build and show an alert carrying the event's title and message.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.MutableState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j
import notice.OkClickListener
import notice.MessageFragment
import notice.ViewEvent
import dialog.AlertBuilder
import functions.OneArgFunction

class DialogLambda(
    private val target: Any,
    private val kind: Int
) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> DragGestureNode.a(target as DragGestureNode, p1 as androidx.compose.ui.input.pointer.PointerType)
        1 -> j.a(target as MutableState<Boolean>, p1 as Boolean)
        else -> (target as MessageFragment).handleEvent(p1 as ViewEvent)
    }

    private companion object {
        private fun MessageFragment.handleEvent(event: ViewEvent) {
            if (event is ViewEvent.ShowDialog) {
                val current = this.shownDialog
                // The fragment keeps its last dialog in shownDialog. A second ShowDialog while
                // that dialog is still showing is dropped rather than stacked, and a dismissed or
                // absent dialog is replaced.
                if (current == null || !current.isShowing) {
                    // The OK button's listener is given this fragment.
                    this.shownDialog = AlertBuilder(requireContext())
                        .title(event.title)
                        .message(event.message)
                        .positiveButton(android.R.string.ok, OkClickListener(this))
                        .toBuilder()
                        .create()
                    this.shownDialog?.show()
                }
            }
        }
    }
}
