package viewholders

import android.view.View
import com.dalterel.design.notifications.GroupedNotificationCard
import notifications.overlay.GroupedNotification

/** A tap on an expanded group's header collapses it. */
internal class CollapseGroupClickListener(
    private val holder: CategoryItemViewHolder,
    private val item: GroupedNotification,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onNotificationAction(item, position)
    }
}

/** A tap on a collapsed group's header expands it. */
internal class ExpandGroupClickListener(
    private val holder: CategoryItemViewHolder,
    private val item: GroupedNotification,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onNotificationAction(item, position)
    }
}

/** A tap on the one card of a collapsed group expands the group. */
internal class GroupExpandCallback(
    private val holder: CategoryItemViewHolder,
    private val item: GroupedNotification,
    private val position: Int
) : GroupedNotificationCard.ExpandClickListener {
    override fun onExpand() {
        holder.listener?.onNotificationAction(item, position)
    }
}
