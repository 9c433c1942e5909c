/*
 * Wraps whether Omnibus Directive items should be shown.
 */
package app.legalinfo

data class OmnibusDirectiveItemsResult(val show: Boolean)
