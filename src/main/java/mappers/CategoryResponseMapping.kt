package mappers

import addbrand.data.BrandResponse
import addbrand.data.CategoryApiResponse
import addbrand.data.CategoryResponse

/**
 * A stored category of the add-brand screen as its repository returns it.
 */
fun CategoryApiResponse.toModel(): CategoryResponse =
    CategoryResponse(
        name = name,
        showMore = showMore,
        brands = brands.map { BrandResponse(it.name, it.slug, it.imageUrl, it.following) },
    )
