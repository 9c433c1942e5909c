/*
 * Contract for saving the brands selected when Next is pressed.
 */
package galleno

import app.brands.ui2.RecommendedBrandItem

interface NextButtonClickedUseCase {
    suspend operator fun invoke(selectedBrands: ArrayList<RecommendedBrandItem.Brand>): NextButtonResult
}
