/*
 * Pin events: either no event, or a bind carrying the pinned flag.
 */
package app.feed5

sealed interface PinEvent {

    object PinNone : PinEvent

    data class PinBind(val isPinned: Boolean) : PinEvent {
        override fun hashCode(): Int = if (isPinned) 1 else 0
    }
}
