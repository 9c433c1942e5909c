package app.support

import app.filters2.AdvancedFilterResponse
import lantelio.AdvancedFiltersApiResponse

/**
 * Turns one filter of the filters response (and its children, to any depth) into the filter
 * model the repositories hand on.
 */
object AdvancedFiltersMapper {

    @JvmStatic
    fun toAdvancedFilter(filter: AdvancedFiltersApiResponse): AdvancedFilterResponse =
        AdvancedFilterResponse(
            value = filter.value,
            type = filter.type,
            label = filter.label,
            children = filter.children.map { toAdvancedFilter(it) },
            available = filter.isAvailable,
            active = filter.isActive,
            preFilter = filter.isPreFilter
        )
}
