/*
 * Resumes a suspended caller with the view's width after the next global layout pass, removing
 * itself first so it acts at most once.
 */
package app.banner

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class WidthCapturingLayoutListener(
    private val view: View,
    private val continuation: CancellableContinuation<Int>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = view.width
        // Skips the resume once the continuation is cancelled or already completed.
        if (continuation.isActive) {
            continuation.resume(width)
        }
    }
}
