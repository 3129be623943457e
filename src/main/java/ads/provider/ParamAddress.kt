/*
 * Keys a parameter by field name in the fixed app section, so equal names give equal instances and
 * hashes.
 */
package ads.provider

class ParamAddress(val name: String) {
    override fun equals(other: Any?) = this === other ||
            other is ParamAddress &&
            name == other.name

    // 3000831 is 31 * "app".hashCode(), the fixed section part
    override fun hashCode(): Int = name.hashCode() + 3000831

    override fun toString(): String = "ParamAddress(section=app, field=$name)"
}
