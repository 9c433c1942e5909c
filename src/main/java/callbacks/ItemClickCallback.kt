package callbacks

import search.SearchItem

/** A tap on a recent search's row. */
fun interface ItemClickCallback {
    fun onItemClick(item: SearchItem.Item)
}
