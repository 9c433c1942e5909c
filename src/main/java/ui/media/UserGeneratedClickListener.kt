package ui.media

import android.view.View
import app.callbacks.ItemClickCallback
import userlists.UiUserGeneratedList

/**
 * Click listener of one row of the lists page. Kind 0 reports the row's list to the callback; with
 * no callback set the click is ignored.
 */
internal class UserGeneratedClickListener(
    private val kind: Int,
    private val callback: ItemClickCallback?,
    private val item: UiUserGeneratedList,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            callback?.onItemClick(item)
        }
    }
}
