/*
 * Kind 0 delegates to b, and any other kind tests whether an Int is not -1.
 */
package androidx.compose.runtime.saveable

class IntNotSentinelLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> b(p1)
        else -> (p1 as Int) != -1
    }
}
