/*
 * Holds one row view for each search row kind, keeping the binding that the adapter built and, for
 * result rows, the click callback the adapter invokes on tap. Because the root is sealed,
 * onBindViewHolder's when covers all three holders without an else.
 */
package search.brands2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.binding.TitleTextBinding
import app.ui.binding.LayoutBinding
import search.SearchBrandsEntry

sealed class SearchBrandsViewHolder(
    layout: ConstraintLayout
) : RecyclerView.ViewHolder(layout) {

    /**
     * The header binding's root is cast to ConstraintLayout, which fails with ClassCastException
     * for any other root.
     */
    class HeaderViewHolder(val binding: LayoutBinding) :
        SearchBrandsViewHolder(binding.root as ConstraintLayout)

    class TopResultViewHolder(
        val binding: ImageTextBinding,
        val onTopSearchItemClickedAction: (SearchBrandsEntry.SearchBrandsTopResults) -> Unit
    ) :
        SearchBrandsViewHolder(binding.rootView)

    class OtherResultViewHolder(
        val binding: TitleTextBinding,
        val onOtherSearchItemClickedAction: (SearchBrandsEntry.SearchBrandsOtherResults) -> Unit
    ) :
        SearchBrandsViewHolder(binding.rootView)
}
