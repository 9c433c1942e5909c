package mapping

import addbrand.business.BrandResult
import addbrand.business.CategoryResult
import addbrand.data.CategoryResponse

/**
 * A category of the add-brand screen as the use cases hand it on: the same name, page and
 * brands, each brand with its follow state.
 */
fun CategoryResponse.toCategoryResult(): CategoryResult =
    CategoryResult(
        name = name,
        showMore = showMore,
        brands = brands.map { BrandResult(it.name, it.slug, it.imageUrl, it.following) },
    )
