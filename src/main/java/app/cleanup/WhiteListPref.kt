/*
 * Names one preference file to keep; an empty fieldsForSave keeps all its keys.
 */
package app.cleanup

data class WhiteListPref(
    val name: String,
    val fieldsForSave: List<String>,
) {
    override fun toString(): String =
        "WhiteListPref(name=$name, fieldsForSave=$fieldsForSave)"
}
