/*
 * Holds brand categories and search terms: replaces categories, toggles a brand's follow flag, and
 * extends categories by name or brand slug.
 */
package addbrand.data

interface FollowedBrandsStore {
    fun setCategories(categories: List<CategoryApiResponse>)
    fun setFollowing(item: BrandResponse, following: Boolean)

    fun appendToCategory(name: String, categories: List<CategoryApiResponse>)

    fun mergeIntoCategory(name: String, categories: List<CategoryApiResponse>)

    fun getCategories(): List<CategoryApiResponse>
    fun getSearchTerms(): List<String>
}
