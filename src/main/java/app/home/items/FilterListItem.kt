/*
 * Describes the rows that FilterListAdapter can show, each carrying a display label and a payload
 * of type T. Colour and size rows offer withChecked, which returns a copy that differs only in
 * isChecked, as a data-class copy would. A root row shows its chevron unless isChevronVisible is
 * passed as false.
 */
package app.home.items

sealed class FilterListItem<T> {

    data class ColorListItem<T>(
        val label: String,
        val data: T,
        val isChecked: Boolean,
        val imageResource: Int
    ) : FilterListItem<T>() {
        fun withChecked(isChecked: Boolean) = ColorListItem(
            label = this.label,
            data = this.data,
            isChecked = isChecked,
            imageResource = this.imageResource
        )
    }

    data class SizeListItem<T>(
        val label: String,
        val data: T,
        val isChecked: Boolean,
        val isCheckable: Boolean
    ) : FilterListItem<T>() {
        fun withChecked(isChecked: Boolean) = SizeListItem(
            label = this.label,
            data = this.data,
            isChecked = isChecked,
            isCheckable = this.isCheckable
        )
    }

    data class ChildListItem<T>(
        val label: String,
        val data: T,
        val isChecked: Boolean,
        val isCheckable: Boolean
    ) : FilterListItem<T>()

    data class RootListItem<T>(
        val label: String,
        val data: T,
        val isChevronVisible: Boolean = true
    ) : FilterListItem<T>()
}
