package ui.media

import android.view.View
import ui.listeners.ItemClickCallback

/** A tap on a user-generated list's card hands the list to the adapter's callback, when there is one. */
class UserGeneratedClickListener(
    private val kind: Int,
    private val listener: ItemClickCallback?,
    private val item: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onItemClick(item)
    }
}
