package app.home.items

/**
 * An element in a mixed list of items.
 */
sealed class ListItem<T> {
    /**
     * An element that has a label and a chevron.
     */
    data class ChevronListItem<T> internal constructor(
        internal val label: String,
        internal val data: T,
        internal val isChevronVisible: Boolean = true
    ) : ListItem<T>()

    /**
     * An element that has a label and a checkbox.
     */
    data class CheckboxListItem<T> internal constructor(
        internal val label: String,
        internal val data: T,
        internal val isChecked: Boolean,
        internal val isCheckable: Boolean
    ) : ListItem<T>()
}
