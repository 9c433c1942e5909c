/*
 * Keeps brand categories and followed brand slugs in memory, replacing each list with a new one on
 * every update rather than changing it in place. updateCategories adds the "search" category,
 * which setBrandFollowed needs for brands not yet listed; before that call, following such a brand
 * changes only followedBrands.
 */
package app.brands

class BrandCategoryStoreImpl : BrandCategoryStore {
    override var followedBrands: List<String> = listOf()
    override var categories: List<CategoryApiResponse> = listOf()
        /**
         * Only this class replaces categories; readers get whichever list was set last.
         */
        private set(value) {
            field = value
        }

    override fun updateCategories(results: List<CategoryApiResponse>) {
        // An empty "search" category with null showMore is appended last, so two API categories
        // become three.
        val searchCategory = results.plus(CategoryApiResponse("search", null, listOf()))
        categories = searchCategory
    }

    override fun setBrandFollowed(brand: BrandResponse, isFollowing: Boolean) {
        // Looks through every category, since one slug may be listed in several.
        val found = categories.flatMap { it.brands }.any { it.slug == brand.slug }

        categories = if (found) {
            categories.map {
                it.copy(brands = it.brands.map { brI ->
                    if (brI.slug == brand.slug) brI.copy(following = isFollowing) else brI
                })
            }
        } else {
            // Unknown brands are shown alone in the search category
            categories.map {
                // The flag comes from isFollowing; brand.following is not read here.
                if (it.name == "search") {
                    it.copy(
                        brands = listOf(
                            BrandApiResponse(
                                brand.name,
                                brand.slug,
                                brand.imageUrl,
                                isFollowing
                            )
                        )
                    )
                } else {
                    it
                }
            }
        }

        // A slug is added only once, and unfollowing removes every occurrence of the
        // slug.
        followedBrands = if (isFollowing) {
            if (followedBrands.contains(brand.slug)) followedBrands else followedBrands.plus(brand.slug)
        } else {
            followedBrands.filter { it != brand.slug }
        }
    }

    // Replaces the named category with the first result, whose brands come before the ones already loaded
    override fun mergeMoreBrands(categoryName: String, results: List<CategoryApiResponse>) {
        val first = results.firstOrNull()
        val newBrands = first?.brands ?: listOf()
        categories = categories.map {
            if (it.name == categoryName) {
                if (first == null) {
                    // With no further page, the category stays but its showMore is cleared.
                    it.copy(showMore = null)
                } else {
                    // Name and showMore come from the result. Example: loaded [a, b] and result
                    // [c, d] give [c, d, a, b].
                    first.copy(brands = newBrands.plus(it.brands))
                }
            } else {
                it
            }
        }
    }

    // Puts the first result's brands not listed yet right before the brand with the given slug
    override fun insertRelatedBrands(brandSlug: String, results: List<CategoryApiResponse>) {
        // With no result, the categories stay as they are.
        val newBrands = results.firstOrNull()?.brands ?: return
        categories = categories.map {
            // Slugs come from the list before this update, so every category filters against the
            // same set.
            val knownSlugs = categories.flatMap { category -> category.brands }.map { brand -> brand.slug }
            val unseenBrands = newBrands.mapNotNull { brand -> if (knownSlugs.contains(brand.slug)) null else brand }
            // Example: brands [a, x, b], slug x and result [a, c] give [a, c, x, b], since a is
            // already known; every occurrence of x gets the brands.
            it.copy(brands = it.brands.flatMap { brand ->
                if (brand.slug == brandSlug) unseenBrands.plus(listOf(brand)) else listOf(brand)
            })
        }
    }
}
