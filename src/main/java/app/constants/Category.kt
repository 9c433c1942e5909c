package app.constants

import categories.EventCategories

/**
 * The category of a data-lake event: the first part of the event's `_subtype` ("category.action").
 * The events carry it unboxed, as the category's id, so it is kept here as that Int.
 */
@JvmInline
value class Category(val id: Int) {

    /**
     * The name sent as the event's category.
     */
    fun eventName(): String = EventCategories.nameOf(this)
}
