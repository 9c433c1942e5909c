package app.home.items

/**
 * Has no members; FilterViewHolder.ItemViewHolder only stores it as its listener type.
 */
interface ItemBinder<T>
