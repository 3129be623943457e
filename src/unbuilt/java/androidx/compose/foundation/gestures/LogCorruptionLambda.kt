/*
 * Runs one argument-only operation by kind code. Kinds 0 to 2 forward to static helpers, and any
 * other kind handles a CorruptionException raised by the session-config DataStore.
 */
package androidx.compose.foundation.gestures

import android.util.Log
import android.view.View
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.datastore.core.CorruptionException
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.x_2
import sessionconfig.SessionConfigDefaults
import functions.OneArgFunction

class LogCorruptionLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableState.b(p1)
        1 -> ComposeInputMethodManager_androidKt.a(p1 as View)
        2 -> x_2.a(p1 as ContentDrawScope)
        else -> onCorruption(p1 as CorruptionException)
    }

    private companion object {
        /**
         * Logs the exception as a warning with its stack trace. It returns
         * SessionConfigDefaults.defaultConfigs as the replacement value instead of rethrowing.
         */
        private fun onCorruption(exception: CorruptionException): Any? {
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
            return SessionConfigDefaults.defaultConfigs
        }
    }
}
