/*
 * Pairs an optional label with an applink flag, rendered like "Applink(label)".
 */
package app.applink

class LinkClassification(
        val label: String?,
        val isApplink: Boolean) {


    override fun toString(): String {
        return (if (isApplink) "Applink" else "Unclassified") + (label?.let { "($it)" } ?: "")
    }
}
