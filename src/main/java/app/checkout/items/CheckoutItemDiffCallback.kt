package app.checkout.items

import androidx.recyclerview.widget.DiffUtil

object CheckoutItemDiffCallback : DiffUtil.ItemCallback<CheckoutItem>() {

    override fun areItemsTheSame(
        oldItem: CheckoutItem,
        newItem: CheckoutItem
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CheckoutItem,
        newItem: CheckoutItem
    ): Boolean = oldItem == newItem

    /**
     * DiffUtil calls this only for items that are the same but whose contents differ. Only an
     * opt-in change yields MarketingOptIn with the new state; any other change rebuilds the block.
     */
    override fun getChangePayload(
        oldItem: CheckoutItem,
        newItem: CheckoutItem
    ): Any = when {
        oldItem is CheckoutItem.LegalInfo && newItem is CheckoutItem.LegalInfo &&
            newItem == oldItem.copy(optInMarketing = newItem.optInMarketing) ->
            CheckoutEvent.MarketingOptIn(newItem.optInMarketing)
        else -> CheckoutEvent.NoOpEvent
    }
}
