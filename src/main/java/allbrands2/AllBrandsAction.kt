package allbrands2

import brandlist.BrandScreenType

/** One-shot actions emitted by the all-brands view model through its event flow. */
sealed class AllBrandsAction {
    /**
     * onBrandClicked never passes saveSearch, so it stays at its default of false.
     */
    data class OpenBrand(
        val slug: String,
        val type: String,
        val saveSearch: Boolean = false
    ) : AllBrandsAction()

    object DiscoverNewBrands : AllBrandsAction()

    /**
     * Carries the screen type of the other tab, the one that a follow change on this tab refreshes.
     */
    data class RefreshOtherTab(val currentBrandScreenType: BrandScreenType) : AllBrandsAction()

    data class ShowSnackbarError(val message: String) : AllBrandsAction()
}
