package app.feed.listeners

import app.filters2.AdvancedFilterResponseResult
import app.filters2.FilterType
import app.filters2.isCategory
import app.filters2.isSizeCategory
import app.util2.StringResolver
import com.dalterel.lystapp.R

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

/**
 * The feed's pill rail for the kinds of its active filters: the more-filters pill, the sale pill
 * (only when the results hold products on sale, or sale is already on), then one pill per filter
 * sheet the feed opens, active with a counter when filters of its kind are on. The kinds map to
 * the pills as FeedActionsImpl.selectFilterType maps them back.
 */
fun List<FilterType>.toFeedPills(strings: StringResolver, onSale: Boolean): ArrayList<FeedPillUI> {
    val pills = ArrayList<FeedPillUI>()
    pills.add(FeedPillUI.MoreFilters(strings.getString(R.string.feed_filters_title), isNotEmpty(), 0))
    val saleActive = any { it == FilterType.SALE || it == FilterType.SALES }
    if (onSale || saleActive) {
        pills.add(
            FeedPillUI.Filter(FeedPillUI.Filter.FilterType.SALE, strings.getString(R.string.feed_sale_filter_title), saleActive, hasChevron = false)
        )
    }
    listOf(
        FeedPillUI.Filter.FilterType.CATEGORY to R.string.categories_filters_title,
        FeedPillUI.Filter.FilterType.BRANDS to R.string.designers_filters_title,
        FeedPillUI.Filter.FilterType.SIZE to R.string.size_filters_title,
        FeedPillUI.Filter.FilterType.PRICE to R.string.price_filters_title,
        FeedPillUI.Filter.FilterType.COLOR to R.string.color_filters_title
    ).forEach { (type, label) ->
        val count = count { it.toPillType() == type }
        pills.add(FeedPillUI.Filter(type, strings.getString(label), count > 0, if (count > 0) count.toString() else null))
    }
    return pills
}

private fun FilterType.toPillType(): FeedPillUI.Filter.FilterType? = when {
    this == FilterType.SALE || this == FilterType.SALES -> FeedPillUI.Filter.FilterType.SALE
    isCategory() && this != FilterType.PRODUCT_TYPE -> FeedPillUI.Filter.FilterType.CATEGORY
    this == FilterType.DESIGNER || this == FilterType.BRANDS -> FeedPillUI.Filter.FilterType.BRANDS
    isSizeCategory() -> FeedPillUI.Filter.FilterType.SIZE
    this == FilterType.PRICE || this == FilterType.PRICE_RANGE -> FeedPillUI.Filter.FilterType.PRICE
    this == FilterType.COLOR -> FeedPillUI.Filter.FilterType.COLOR
    else -> null
}
