/*
 * Exposes a VersionEqualityCheck as an RxJava BiFunction so two Int versions can be compared
 * inside a stream.
 */
package consent

import io.reactivex.functions.BiFunction

class VersionEqualityAdapter(
    val comparator: VersionEqualityCheck,
) : BiFunction<Int, Int, Boolean> {

    override fun apply(
        version1: Int,
        version2: Int
    ) : Boolean {
        return comparator(version1, version2)
    }
}
