package ids

/** A list item's stable id: its kind, so that an option keeps its row when only its selection changes. */
fun itemId(item: Any): Int = item.javaClass.name.hashCode()
