package mappers

import app.brands.CategoryResponse
import galleno.BrandResult
import galleno.CategoryResult

/**
 * A category of recommended brands (onboarding brands step) as the use cases hand it on: the
 * same name, page and brands, each brand with its follow state.
 */
fun CategoryResponse.toCategoryResult(): CategoryResult =
    CategoryResult(
        name = name,
        showMore = showMore,
        brands = brands.map { BrandResult(it.name, it.slug, it.imageUrl, it.following) },
    )
