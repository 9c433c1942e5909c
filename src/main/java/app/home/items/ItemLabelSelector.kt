/*
 * A function object that maps each SizeListV2Item to its label.
 */
package app.home.items

internal object ItemLabelSelector : (SizeListV2Item) -> String {
    override fun invoke(item: SizeListV2Item) = item.label
}
