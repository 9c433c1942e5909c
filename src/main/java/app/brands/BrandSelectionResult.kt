/*
 * Result of saving followed brands; idle is the only declared case.
 */
package app.brands

sealed class BrandSelectionResult {
    object BrandSelectionIdle : BrandSelectionResult()
}
