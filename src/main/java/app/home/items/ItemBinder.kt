package app.home.items

/**
 * The owner of a filter list's rows (ListItemAdapter): told of each row the user taps.
 */
fun interface ItemBinder<T> {
    fun onItemClicked(item: ListItem<T>)
}
