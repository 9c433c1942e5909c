/*
 * Defines one view holder per feed row kind, each keeping the binding the adapter fills and the
 * callback its clicks go to. The sealed parent takes a ConstraintLayout as the item view, so every
 * binding's root must be one. The banner holders cast binding.root and throw ClassCastException if
 * it is another view type. Because the class is sealed, the adapter's when over holders covers
 * every subclass without an else.
 */
package app.valroto

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.SwitchableBinding
import brandclick.HomeBrandsCallback
import categoryclick.HomeCategoryCallback
import discoverclick.HomeDiscoverCallback
import headerclick.HomeHeaderCallback
import newinclick.HomeNewInCallback
import app.binding3.MaterialRowBinding
import salesclick.HomeSalesCallback
import app.ui.binding.BrandLetterBinding
import app.ui.binding.SearchBannerBinding

sealed class ValroToViewHolder(
    layout: ConstraintLayout
) : RecyclerView.ViewHolder(layout) {

    class HeaderViewHolder(
        val binding: MaterialRowBinding,
        val callback: HomeHeaderCallback
    ) : ValroToViewHolder(layout = binding.layout)

    class SalesViewHolder(
        val binding: SearchBannerBinding,
        val callback: HomeSalesCallback
    ) : ValroToViewHolder(layout = binding.root as ConstraintLayout)

    class NewInViewHolder(
        val binding: SearchBannerBinding,
        val callback: HomeNewInCallback
    ) : ValroToViewHolder(layout = binding.root as ConstraintLayout)

    class BrandViewHolder(
        val binding: BrandLetterBinding,
        val callback: HomeBrandsCallback
    ) : ValroToViewHolder(layout = binding.root)

    class DiscoverBrandsViewHolder(
        val binding: MaterialRowBinding,
        val callback: HomeDiscoverCallback
    ) : ValroToViewHolder(layout = binding.layout)

    class CategoryViewHolder(
        val binding: SwitchableBinding,
        val callback: HomeCategoryCallback
    ) : ValroToViewHolder(layout = binding.layout)
}
