/*
 * Maps one argument to a result by a kind code fixed at construction, with no captured target.
 * Kinds 0 to 2 cast the argument and forward it to a static helper, and any other kind ignores it
 * and returns Unit.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import com.chartboost.sdk.impl.kd_2
import functions.OneArgFunction

class DispatchLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> AndroidExternalSurface_androidKt.a(p1 as android.view.TextureView)
        1 -> WindowInsetsPadding_androidKt.g(p1 as WindowInsetsHolder)
        2 -> kd_2.a(p1 as Context)
        else -> Unit
    }
}
