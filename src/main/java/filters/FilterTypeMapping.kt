package filters

import app.filters2.FilterType

/** The filter kind a filter attribute names ("category", "subcategory", "product_type"...). */
fun String.toFilterType(): FilterType = FilterType.fromQueryKey(this)
