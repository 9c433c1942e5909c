package mapping

import addbrand.BrandItem
import addbrand.business.CategoryResult
import app.brand.BrandInitials

/**
 * The rows of the add-brand list: per category with brands, a separator with its name, its brands
 * (with their initials for a missing image), and a "more like this" row when the server has a next
 * page (showMore) for it.
 */
fun List<CategoryResult>.toBrandItems(brandNameFormatter: BrandInitials): List<BrandItem> =
    filter { it.brands.isNotEmpty() }.flatMap { category ->
        val categoryName = category.name ?: ""
        listOf(BrandItem.BrandSeparator(categoryName)) +
            category.brands.map {
                BrandItem.Brand(categoryName, it.name, brandNameFormatter.initialsOf(it.name), it.slug, it.imageUrl, it.following)
            } +
            listOfNotNull(category.showMore?.let { BrandItem.MoreLikeThis(categoryName, it) })
    }
