package app.feed.listeners

import app.filters2.AdvancedFilterResponseResult

/**
 * A quick filter pill as the filter it applies: same value, type and label, marked active.
 */
fun FeedPillUI.QuickFilter.toFilterResponse(): AdvancedFilterResponseResult =
    AdvancedFilterResponseResult(
        value = value,
        type = type,
        label = label,
        children = emptyList(),
        available = available,
        active = true,
        preFilter = preFilter
    )

/**
 * The sale pill as the filter it applies: sale=true, the same filter the sales feed starts with.
 */
fun FeedPillUI.Filter.toSaleFilterResponse(): AdvancedFilterResponseResult =
    AdvancedFilterResponseResult(
        value = "true",
        type = "sale",
        label = label,
        children = emptyList(),
        available = true,
        active = true,
        preFilter = false
    )

/**
 * Flips the active flag of the pill that matches the given one (a quick filter by value, a filter
 * pill by type); every other pill is kept as it is.
 */
fun List<FeedPillUI>.toggleSelection(pill: FeedPillUI): List<FeedPillUI> = map { item ->
    when {
        pill is FeedPillUI.QuickFilter && item is FeedPillUI.QuickFilter && item.value == pill.value ->
            item.copy(
                active = !item.active,
                state = if (item.active) QuickFilterAction.ResetAction else QuickFilterAction.ApplyAction
            )
        pill is FeedPillUI.Filter && item is FeedPillUI.Filter && item.type == pill.type ->
            item.copy(active = !item.active)
        else -> item
    }
}
