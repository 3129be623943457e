/*
 * Maps one argument by kind code. Kinds 0, 1 and any kind above 2 forward to static helpers. Kind
 * 2 ignores its argument, logs a locale-change message and returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.text.font.TypefaceResult
import com.inmobi.media.Ej
import com.inmobi.media.U7
import consentlog.ConsentLogger
import functions.OneArgFunction
import java.util.logging.Level

class TypefaceLogLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableKt.a(p1 as Int)
        1 -> androidx.compose.ui.text.font.FontFamilyResolverImpl.a(p1 as TypefaceResult.Immutable)
        2 -> logLocaleChange()
        else -> U7.a(p1 as Ej)
    }

    private companion object {
        private fun logLocaleChange() {
            val log = ConsentLogger.log
            // The enabled flag gates the call, and the logger's own check for the FINE level still
            // applies afterwards.
            if (log.enabled) {
                log.logger.log(Level.FINE, "[VendorList] locale change when app was killed detected")
            }
        }
    }
}
