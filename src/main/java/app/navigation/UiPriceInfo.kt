/*
 * A two-way choice between price presentations, Standard or Alternate, with no data.
 */
package app.navigation

sealed class UiPriceInfo {
    object Standard : UiPriceInfo()
    object Alternate : UiPriceInfo()
}
