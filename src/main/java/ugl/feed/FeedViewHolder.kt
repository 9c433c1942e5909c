/*
 * Gives each feed row kind its own holder class, so onBindViewHolder can choose the bind logic by
 * type. Three of the holders keep their binding. RelatedProductsHeaderViewHolder keeps none, so
 * that row is never updated after creation.
 */
package ugl.feed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.InformationBannerBinding
import bindings.ProductCardItemBinding
import headers.TitledHeaderBinding
import ui.binding.LayoutRowBinding

sealed class FeedViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {

    class HeaderViewHolder(val binding: LayoutRowBinding) : FeedViewHolder(binding.layout)

    class ProductCardViewHolder(val binding: ProductCardItemBinding) : FeedViewHolder(binding.root)

    class RelatedProductsHeaderViewHolder(binding: TitledHeaderBinding) : FeedViewHolder(
        binding.root as ConstraintLayout,
    )

    class InformationBannerViewHolder(val binding: InformationBannerBinding) : FeedViewHolder(binding.root) {

        companion object {

            const val VIEW_TYPE = 0
        }
    }
}
