/*
 * Holds the database names, preference entries, and data-relative and external paths that cleanup
 * must keep.
 */
package app.cleanup

data class WhiteList(
    val databases: List<String>,
    val prefs: List<WhiteListPref>,
    val files: List<String>,
    val externalFiles: List<String>,
) {
    override fun toString(): String =
        "WhiteList(db=$databases, prefs=$prefs, files=$files, externalFiles=$externalFiles)"
}
