package app.filters2

import app.feed.listeners.QuickFilterAction

/**
 * The screen model of a filter from the filters response: a top-level filter is level 1, each
 * child one level deeper. An active filter starts applied, any other starts reset; the type is
 * read from the response's type string (unknown strings give FilterType.OTHER).
 */
fun AdvancedFilterResponseResult.toFilterModel(): AdvancedFilters = toFilterModel(1)

private fun AdvancedFilterResponseResult.toFilterModel(level: Int): AdvancedFilters =
    AdvancedFilters(
        level = level,
        value = value,
        available = available,
        active = active,
        type = FilterType.fromQueryKey(type),
        label = label,
        preFilter = preFilter,
        state = if (active) QuickFilterAction.ApplyAction else QuickFilterAction.ResetAction,
        children = children.map { it.toFilterModel(level + 1) }
    )
