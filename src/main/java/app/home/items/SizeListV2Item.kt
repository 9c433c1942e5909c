/*
 * One size option; withChecked returns a copy with only the check state changed, leaving this
 * instance unchanged.
 */
package app.home.items

data class SizeListV2Item(
    val label: String,
    val value: String,
    val type: String,
    val categoryTitle: String,
    val isChecked: Boolean,
    val isCheckable: Boolean = true
) {
    fun withChecked(checked: Boolean): SizeListV2Item {
        return this.copy(isChecked = checked)
    }
}
