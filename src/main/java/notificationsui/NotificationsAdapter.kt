/*
 * Shows notification cards followed by a footer, with rows diffed through Diff. Each card is built
 * in code instead of inflated from a layout. The owner sets the two tap callbacks, and they are
 * read only when a tap happens, so callbacks assigned after binding still take effect.
 */
package notificationsui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.notifications2.NotificationsListItem
import app.notifications2.UiNotification
import com.dalterel.design.notifications.NotificationCard
import com.dalterel.lystapp.R

/**
 * The notifications list: a card for each notification (a tap opens it, its button opens the
 * store's link), then the footer.
 */
class NotificationsAdapter : ListAdapter<NotificationsListItem, RecyclerView.ViewHolder>(Diff) {
    /**
     * While a callback is null, tapping the card or its button does nothing.
     */
    var onNotificationClick: ((UiNotification) -> Unit)? = null
    var onLinkClick: ((UiNotification) -> Unit)? = null

    /**
     * Footer rows get view type 1; every other row is a card, view type 0.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is NotificationsListItem.Footer) FOOTER else CARD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == CARD) {
            NotificationCard(parent.context, null)
        } else {
            TextView(parent.context).apply { setText(R.string.notifications_footer) }
        }
        // Rows span the list's full width and are as tall as their content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows, and any row that is not a Notification, have nothing to bind.
        val notification = (getItem(position) as? NotificationsListItem.Notification)?.notification ?: return
        (holder.itemView as NotificationCard).apply {
            title = notification.title
            typeLabel = notification.typeLabel
            createdLabel = notification.creationDateLabel
            // When the sale price is shown and an old price exists, the old price is used as the
            // original. For example, old 100 and price 60 give original 100 and sale 60; otherwise
            // both show 60.
            originalPrice = notification.priceOld?.takeIf { notification.salePriceVisible } ?: notification.price
            salePrice = notification.price
            setSalePriceVisible(notification.salePriceVisible)
            setNotSeen(!notification.seen)
            productPhoto = notification.productImage
            setCheckOutAvailable(notification.isCheckOutAvailable)
            // Listeners are set again on every bind, so a recycled card reports the notification
            // it currently shows.
            setOnClickListener { onNotificationClick?.invoke(notification) }
            findViewById<View>(R.id.ctaButton).setOnClickListener { onLinkClick?.invoke(notification) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<NotificationsListItem>() {
        /**
         * Notifications with the same product id count as the same row, so a change such as the
         * seen flag updates that row in place.
         */
        override fun areItemsTheSame(oldItem: NotificationsListItem, newItem: NotificationsListItem) =
            oldItem == newItem || (oldItem is NotificationsListItem.Notification && newItem is NotificationsListItem.Notification &&
                oldItem.notification.productId == newItem.notification.productId)

        override fun areContentsTheSame(oldItem: NotificationsListItem, newItem: NotificationsListItem) = oldItem == newItem
    }

    private companion object {
        /**
         * View type values that getItemViewType and onCreateViewHolder both rely on.
         */
        const val CARD = 0
        const val FOOTER = 1
    }
}
