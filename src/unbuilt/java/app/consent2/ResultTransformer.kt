/*
 * Invokes the mapper on each value and casts its result to Unit.
 */
package app.consent2

import androidx.compose.animation.core.z0

class ResultTransformer(
    val mapper: z0
) : x20.f<Any, Unit> {

    override fun apply(source: Any): Unit {
        return mapper.invoke(source) as Unit
    }
}
