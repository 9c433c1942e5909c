/*
 * Carries whether the information banner should be displayed.
 */
package app.ugl.feed

data class InformationBannerResult(val show: Boolean)
