/*
 * Removes the given layout listener from the view's tree observer when invoked, ignoring the cause
 * and skipping an observer that is no longer alive.
 */
package app.banner

import android.view.View

internal class LayoutListenerRemover(
    private val view: View,
    private val listener: WidthCapturingLayoutListener,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver
            ?.takeIf { it.isAlive }
            ?.removeOnGlobalLayoutListener(listener)
    }
}
