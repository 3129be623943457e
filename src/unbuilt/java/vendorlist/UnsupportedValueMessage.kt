/*
 * One object serves three roles, and each role casts errorId to the type it needs, so only the
 * method matching the constructor argument may be called.
 */
package vendorlist

import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.VisibilityMetric

class UnsupportedValueMessage(
    val errorId: Any?,
    val kind: Int,
) : x20.f<Any, Any>, io.bidmachine.utils.lazy.b_2<Any?>, EventListener.Factory {

    override fun apply(p0: Any): Any {
        // getVendorList builds this with a TimeoutFallbackHandler and kind 0, so apply runs that
        // handler on the error.
        val handler = errorId as TimeoutFallbackHandler
        return handler.invoke(p0 as Throwable) as t20.c_2
    }

    override fun create(call: Call): EventListener {
        return Util.a(errorId as EventListener, call)
    }

    override fun get(): Any = when (kind) {
        // Any kind other than 1 expects a VisibilityScope.
        1 -> "Unsupported ScaleType - ${(errorId as Rendering.Image.ScaleType).name}"
        else -> {
            val visibilityScope = errorId as VisibilityMetric.VisibilityScope
            "Unsupported VisibilityScope - ${visibilityScope.name}"
        }
    }
}
