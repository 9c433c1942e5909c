/*
 * Defines the two view holders that HomeFeedAdapter creates, each wrapping a generated binding
 * whose root ConstraintLayout becomes the holder's item view.
 */
package app.hometab.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.HomeItemFixedSizeProductCardBinding
import app.ui.bindings.HomeItemRankedCardBinding

/**
 * A [ViewHolder] implementation used with the [HomeFeedAdapter] to render
 * several kinds of [FeedItem]
 */
sealed class CardViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
    class FixedSizeCardViewHolder(val binding: HomeItemFixedSizeProductCardBinding) :
        CardViewHolder(binding.root) {
        companion object {
            /**
             * These CLASS_ID values are the view-type numbers getItemViewType returns and
             * onCreateViewHolder switches on, so the two must stay in step.
             */
            const val CLASS_ID = 1
        }
    }

    class RankedCardViewHolder(val binding: HomeItemRankedCardBinding) :
        CardViewHolder(binding.root) {
        companion object {
            const val CLASS_ID = 2
        }
    }
}
