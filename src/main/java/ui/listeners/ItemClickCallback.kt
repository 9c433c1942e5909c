package ui.listeners

/** Told which item of a list was tapped. */
fun interface ItemClickCallback {
    fun onItemClick(item: Any)
}
