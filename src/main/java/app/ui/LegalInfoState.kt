/*
 * Holds the legal screen's title and which optional sections are shown.
 */
package app.ui

data class LegalInfoState(
    val screenTitle: String,
    val showGdpr: Boolean,
    val showCcpa: Boolean,
    val showOmnibusDirectiveItems: Boolean,
)
