/*
 * Provides holders for a row that embeds its own size list and for a single size row. A
 * NestedListViewHolder creates one SizeFilterListAdapter per holder and attaches it to the
 * binding's recycler during construction, so lists can be submitted to adapter as soon as the
 * holder exists.
 */
package app.home.items

import app.analytics.EventBridge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import banners.InfoBannerBinding
import ds.DelegatingCallback
import app.ui.binding.SizeFilterItemBinding

internal sealed class NestedViewHolder(viewGroup: ConstraintLayout) : RecyclerView.ViewHolder(viewGroup) {
    internal class NestedListViewHolder(
        val binding: InfoBannerBinding,
        val listener: EventBridge? = null
    ) : NestedViewHolder(binding.root as ConstraintLayout) {
        val adapter = SizeFilterListAdapter()

        init {
            (binding.recycler as RecyclerView).adapter = adapter
        }
    }

    internal class RootItemViewHolder(
        val binding: SizeFilterItemBinding,
        val listener: DelegatingCallback? = null
    ) : NestedViewHolder(binding.root)
}
