/*
 * Supplies a constructor for an extractor extension loader and holds three static arithmetic and
 * string helpers.
 */
package androidx.compose.animation

import androidx.media3.extractor.DefaultExtractorsFactory
import com.inmobi.media.A2
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Intrinsics

class l : DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

    override fun getConstructor(): Constructor<*>? = DefaultExtractorsFactory.b()

    companion object {
        // Scales, then adds offset, then multiplies: 2, 3, 1, 4 gives (6+1)*4 = 28.
        @JvmStatic
        fun a(value: Float, scale: Float, offset: Float, factor: Float): Float = (value * scale + offset) * factor

        // A null suffix appears as "null": 5, "id-", null gives "id-5null".
        @JvmStatic
        fun b(number: Long, prefix: String, suffix: String?): String = "$prefix$number$suffix"

        // Fails with a null-pointer error naming the expression when value is null.
        @JvmStatic
        fun c(value: String?, expression: String?, prefix: String, item: A2?): String {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            // The value itself is dropped, and a null item prints as "null".
            return "$prefix$item"
        }
    }
}
