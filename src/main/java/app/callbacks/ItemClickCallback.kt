package app.callbacks

import app.ui.mylist.NorsaTroFragment
import userlists.UiUserGeneratedList

/** Hands a tapped list on the lists page to the page's view model, which opens the list's feed. */
internal class ItemClickCallback(private val fragment: NorsaTroFragment) : ui.listeners.ItemClickCallback {
    override fun onItemClick(item: Any) {
        fragment.viewModel.onItemClick(item as UiUserGeneratedList)
    }
}
