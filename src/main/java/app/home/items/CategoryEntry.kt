/*
 * Models a category entry as a labelled group of size items or as a single size item labelled by
 * its SizeListV2Item; withItems keeps the group's label and swaps in new items.
 */
package app.home.items

sealed class CategoryEntry {
    abstract fun getLabel(): String

    data class CategoryListItem(
        private val label: String,
        val items: List<SizeListV2Item>
    ) : CategoryEntry() {
        override fun getLabel() = label

        fun withItems(items: ArrayList<SizeListV2Item>) = CategoryListItem(
            label = this.label,
            items = items
        )
    }

    data class SizeListItem(
        val localisedSize: SizeListV2Item,
        val isCheckable: Boolean
    ) : CategoryEntry() {
        override fun getLabel() = localisedSize.label
    }
}
