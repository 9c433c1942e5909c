package mapping

import app.filters2.LocalisedSize
import app.filters2.PritaToResponse
import lantelio.PritaToCategoriesApiResponse

/**
 * The "size_filters" part of the filters response as size filters: one per size category, each
 * size shown in the user's default size schema (the first schema given when that one is missing).
 * A size with no localised form is left out.
 */
fun PritaToCategoriesApiResponse.toSizeFilters(): List<PritaToResponse> =
    categories.map { category ->
        PritaToResponse(
            type = category.type,
            title = category.title,
            localisedSizes = category.sizes.mapNotNull { size ->
                val sizes = size.localizedSizes ?: return@mapNotNull null
                val localised = sizes[size.userDefaultSchema] ?: sizes.values.firstOrNull() ?: return@mapNotNull null
                LocalisedSize(displaySize = localised.displaySize, tag = localised.tag)
            }
        )
    }
