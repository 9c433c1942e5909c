/*
 * Keeps brand categories and followed slugs in two in-memory lists, and every mutation swaps in a
 * fresh read-only list instead of editing in place. setCategories puts an empty "search" category
 * in front of the given list. setFollowing then flips a brand's flag wherever its slug appears, or
 * places the brand in "search", and records the slug in the search terms. The two append methods
 * splice further brands in, one by category name and the other right after a given brand slug.
 */
package addbrand.data

internal class FollowedBrandsStoreImpl : FollowedBrandsStore {
    /**
     * Slugs of followed brands in the order they were followed; getSearchTerms returns this list
     * as it is.
     */
    private var searchTerms = listOf<String>()
    private var categories = listOf<CategoryApiResponse>()

    override fun getSearchTerms(): List<String> = searchTerms

    override fun setCategories(categories: List<CategoryApiResponse>) {
        val temp = mutableListOf<CategoryApiResponse>().apply {
            // Prepended so that, after each call, the "search" category sits at index 0 with null
            // showMore and no brands; setFollowing fills it when a brand is in no category.
            add(CategoryApiResponse("search", null, listOf()))
            addAll(categories)
        }.toList()
        this.categories = temp
    }

    override fun getCategories(): List<CategoryApiResponse> =
        categories

    override fun setFollowing(item: BrandResponse, following: Boolean) {
        // One Boolean per category telling whether it holds this slug; e.g. [search(empty), A(x,
        // y), B(y)] with slug y gives [false, true, true] and a count of 2.
        val itemFollowedMap = categories.map { category ->
            category.brands.find { it.slug == item.slug } != null
        }
        val itemFollowing = itemFollowedMap.count { it }

        val mutableCategories = mutableListOf<CategoryApiResponse>()
        // Any match updates the flag on every copy of that brand across all categories and keeps
        // their order; the search category changes only if it also holds the slug.
        if (itemFollowing > 0) {
            categories.forEach { category ->
                val mutableBrands = mutableListOf<BrandApiResponse>()
                category.brands.forEach { brand ->
                    val brandApiResponse = if (brand.slug == item.slug) {
                        brand.withFollowing(following)
                    } else {
                        brand
                    }
                    mutableBrands.add(brandApiResponse)
                }
                val updatedCategory = category.withBrands(brands = mutableBrands)
                mutableCategories.add(updatedCategory)
            }
        } else {
            // The brand is in no category yet, so it becomes the content of the "search" category
            categories.forEach { category ->
                val brand = BrandApiResponse(
                    item.name,
                    item.slug,
                    item.imageUrl,
                    following,
                )
                val mutableBrands = mutableListOf(brand).toList()
                // Only a category named exactly "search" changes; before setCategories the list is
                // empty, so the brand is stored in no category, though its slug still reaches
                // searchTerms.
                val updatedCategory = if (category.name == "search") {
                    category.withBrands(brands = mutableBrands)
                } else {
                    category
                }
                mutableCategories.add(updatedCategory)
            }
        }
        val slug = item.slug
        val mutableSearchTerms = searchTerms.toMutableList()
        // Following appends the slug even if it is already present; unfollowing removes only its
        // first occurrence, so two follows need two unfollows to clear it.
        if (following) {
            mutableSearchTerms.add(slug)
        } else {
            mutableSearchTerms.remove(slug)
        }
        val newSearchTerms = mutableSearchTerms.toList()
        searchTerms = newSearchTerms

        // Set after searchTerms, as a fresh read-only list, so a list returned earlier by
        // getCategories keeps its old contents.
        categories = mutableListOf<CategoryApiResponse>().apply {
            addAll(mutableCategories)
        }.toList()
    }

    /**
     * Rebuilds the list in order, using map only for the adds it makes inside apply; a category
     * whose name matches keeps its brands followed by the brands of the first appended category.
     */
    override fun appendToCategory(name: String, appendCategories: List<CategoryApiResponse>) {
        categories = mutableListOf<CategoryApiResponse>().apply {
            categories.map { category ->
                if (category.name == name) {
                    val mutableBrands = mutableListOf<BrandApiResponse>().apply {
                        addAll(category.brands)
                    }
                    // Only the first appended entry is read, and its name and showMore replace the
                    // matched category's; e.g. x [a] with appended (y, 3, [b]) becomes (y, 3, [a,
                    // b]), and with an empty list showMore resets to null.
                    if (appendCategories.isNotEmpty()) {
                        mutableBrands.addAll(appendCategories.first().brands)
                        add(CategoryApiResponse(appendCategories.first().name, appendCategories.first().showMore, mutableBrands))
                    } else {
                        add(CategoryApiResponse(name, null, mutableBrands))
                    }
                } else {
                    add(category)
                }
            }
        }.toList()
    }

    /**
     * Here name is compared with brand slugs, not category names: in every category, the first
     * appended category's brands go right after each brand whose slug equals name.
     */
    override fun mergeIntoCategory(name: String, appendCategories: List<CategoryApiResponse>) {
        categories = mutableListOf<CategoryApiResponse>().apply {
            categories.map { category ->
                val mutableBrands = mutableListOf<BrandApiResponse>().apply {
                    category.brands.map { brand ->
                        if (brand.slug == name) {
                            add(brand)
                            // E.g. brands [a, b], name a and appended brands [c, b] give [a, c, b,
                            // b], which the distinct step cuts to [a, c, b].
                            addAll(if (appendCategories.isNotEmpty()) {
                                appendCategories.first().brands
                            } else {
                                listOf()
                            })
                        } else {
                            add(brand)
                        }
                    }
                }.toList()
                // Keeps only the first brand for each slug
                val distinctBrands = mutableBrands.distinctBy { it.slug }
                add(category.withBrands(brands = distinctBrands))
            }
        }.toList()
    }
}
