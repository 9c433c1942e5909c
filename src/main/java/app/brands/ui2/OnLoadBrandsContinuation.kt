/*
 * Delegates loading of the brand list to the view model's loadGalleNo.
 */
package app.brands.ui2

import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel

internal class OnLoadBrandsContinuation(
  private val viewModel: GalleNoViewModel,
) {
  suspend operator fun invoke() {
    viewModel.loadGalleNo()
  }
}
