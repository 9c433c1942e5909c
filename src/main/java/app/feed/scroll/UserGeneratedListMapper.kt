package app.feed.scroll

import android.view.View

/** Turns a section's chevron to show whether the section is open. */
object UserGeneratedListMapper {
    fun animateChevron(chevron: View, expanded: Boolean) {
        chevron.animate().rotation(if (expanded) 180f else 0f).start()
    }
}
