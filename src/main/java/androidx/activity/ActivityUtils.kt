package androidx.activity

import app.filters2.FilterType
import app.filters2.AdvancedFilters as FilterValue
import app.feed.listeners.QuickFilterAction as SelectionMode

open class ActivityUtils {

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun buildFilterValues(map: Map<String, Any?>?): ArrayList<FilterValue> {
            // A null map gives an empty list. The output order is fixed: product type, category,
            // subcategories, colors, materials, discount_to, then discount_from. Scalars go
            // through toString(), so numbers are accepted. A list key holding something other than
            // a List throws ClassCastException.
            val list = ArrayList<FilterValue>()
            val productType = map?.get("product_type")?.toString()
            if (productType != null) {
                list.add(createFilterValue(FilterType.PRODUCT_TYPE, productType))
            }
            val category = map?.get("category")?.toString()
            if (category != null) {
                list.add(createFilterValue(FilterType.CATEGORY, category))
            }
            (map?.get("subcategory") as List<String>?)?.forEach {
                list.add(createFilterValue(FilterType.SUB_CATEGORY, it))
            }
            (map?.get("color") as List<String>?)?.forEach {
                list.add(createFilterValue(FilterType.COLOR, it))
            }
            (map?.get("material") as List<String>?)?.forEach {
                list.add(createFilterValue(FilterType.MATERIAL, it))
            }
            val discountTo = map?.get("discount_to")?.toString()
            if (discountTo != null) {
                list.add(createFilterValue(FilterType.DISCOUNT_TO, discountTo))
            }
            val discountFrom = map?.get("discount_from")?.toString()
            if (discountFrom != null) {
                list.add(createFilterValue(FilterType.DISCOUNT_FROM, discountFrom))
            }
            return list
        }

        @JvmStatic
        fun createFilterValue(filterType: FilterType, value: String): FilterValue {
            // This depends on the FilterType declaration order: reordering the enum changes the
            // kind passed to FilterValue.
            val kind = when (filterType.ordinal) {
                0 -> 2
                3 -> 1
                else -> 3
            }
            return FilterValue(kind, value, true, true, filterType, value, true, SelectionMode.Default, emptyList())
        }
    }
}
