package galleno

import app.brands.ui2.RecommendedBrandItem

/**
 * Analytics hooks for the brand-follow onboarding flow; each implementation chooses the event that
 * every call sends.
 */
interface GalleNoTracker {

    /**
     * Track the next button.
     */
    fun trackNextClicked()

    /**
     * Track the skip button.
     */
    fun trackSkipClicked()

    /**
     * Track the category button.
     */
    fun trackCategoryOpened(index: Int, category: String)

    /**
     * Track all the shown brands.
     */
    fun trackBrandsShown(brands: ArrayList<RecommendedBrandItem.Brand>)

    /**
     * Track all the shown brands with unique context.
     */
    fun trackUniqueBrandsShown(brands: ArrayList<RecommendedBrandItem.Brand>)

    /**
     * Track individual brand follow.
     */
    fun trackFollowToggled(item: RecommendedBrandItem.Brand, following: Boolean)
}
