/*
 * Names which legal link was tapped; onLinkClicked maps each to a URL.
 */
package signup3

sealed class LinkType {
    object TermsLink : LinkType()
    object PrivacyLink : LinkType()
}
