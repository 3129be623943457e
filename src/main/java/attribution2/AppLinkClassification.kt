/*
 * Formats a classification as "Applink" or "Unclassified", appending the label in parentheses when
 * non-null, e.g. Applink(x).
 */
package attribution2

class AppLinkClassification(val label: String?, val appLink: Boolean) {

    override fun toString(): String {
        val prefix = if (this.appLink) "Applink" else "Unclassified"
        val label = this.label
        return if (label != null) {
            "$prefix($label)"
        } else {
            prefix
        }
    }
}
