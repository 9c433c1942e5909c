package app.sync

import app.userlists.UglAdapter
import app.userlists.UglItemUI
import app.userlists.UglViewHolder
import com.dalterel.design.ugl.UglCard

/** A tap on one row of the save-to-list sheet: hands the row's list to the adapter's callback. */
class ItemClickListener(private val holder: UglViewHolder, private val item: UglItemUI) : UglCard.OnItemClickListener {
    override fun onItemClick() {
        (holder.bindingAdapter as? UglAdapter)?.onUglClicked?.invoke(item)
    }
}
