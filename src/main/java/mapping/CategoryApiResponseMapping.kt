package mapping

import app.brands.BrandResponse
import app.brands.CategoryApiResponse
import app.brands.CategoryResponse

/**
 * A stored category of recommended brands as the repository returns it.
 */
fun CategoryApiResponse.toResponse(): CategoryResponse =
    CategoryResponse(
        name = name,
        showMore = showMore,
        brands = brands.map { BrandResponse(it.name, it.slug, it.imageUrl, it.following) },
    )
