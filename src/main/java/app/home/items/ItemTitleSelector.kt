/*
 * Returns a SizeListV2Item's label, the same value ItemLabelSelector gives.
 */
package app.home.items

internal object ItemTitleSelector : (SizeListV2Item) -> String {
    override fun invoke(item: SizeListV2Item) = item.label
}
