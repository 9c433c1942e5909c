/*
 * Saves and restores RecyclerView layout-manager state, keyed by the string a ScrollKeyProvider
 * returns. The listener from attachScrollListener marks a key as pending when the view scrolls
 * horizontally. When scrolling goes idle, saveScrollState stores the layout manager's saved state
 * for that key, but only if the key is pending. restoreScrollState runs when a view is bound to a
 * key: it reapplies the stored state, or scrolls to the top if there is none, and clears the
 * pending mark.
 */
package app.scroll

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * Keeps track of the scroll positions of RecyclerViews by scroll key, so that they can be
 * restored when a RecyclerView is bound to the same key again.
 */
class RecyclerScrollStateManager {
    /**
     * Saved layout-manager state per scroll key. Nothing here removes entries, so a key keeps its
     * last saved position.
     */
    val scrollStates = HashMap<String, Parcelable>()
    /**
     * Keys scrolled horizontally since their last save or restore. Only these keys are saved when
     * scrolling stops.
     */
    val pendingScrollKeys = mutableSetOf<String>()

    fun restoreScrollState(view: RecyclerView?, scrollKeyProvider: ScrollKeyProvider) {
        val scrollKey = scrollKeyProvider.getScrollKey() ?: return
        view?.layoutManager?.let { layoutManager ->
            val scrollState = scrollStates[scrollKey]
            if (scrollState != null) {
                layoutManager.onRestoreInstanceState(scrollState)
            } else {
                // reset any previous scroll position
                layoutManager.scrollToPosition(0)
            }
            // Clearing the mark means idle events save nothing for this key until the view scrolls
            // horizontally again.
            pendingScrollKeys.remove(scrollKey)
        }
    }

    fun saveScrollState(view: RecyclerView?, scrollKeyProvider: ScrollKeyProvider) {
        val scrollKey = scrollKeyProvider.getScrollKey() ?: return
        when {
            pendingScrollKeys.contains(scrollKey) && view != null -> {
                view.layoutManager?.let { layoutManager ->
                    layoutManager.onSaveInstanceState()?.let { state ->
                        scrollStates[scrollKey] = state
                    }
                    // If the layout manager is null, this line is not reached and the key stays
                    // pending, so a later idle event can still save it.
                    pendingScrollKeys.remove(scrollKey)
                }
            }
        }
    }

    fun attachScrollListener(view: RecyclerView?, scrollKeyProvider: ScrollKeyProvider) {
        view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when {
                    // Saving waits for SCROLL_STATE_IDLE, so one state is stored per drag or fling
                    // rather than one per scroll frame.
                    newState == RecyclerView.SCROLL_STATE_IDLE -> saveScrollState(
                        recyclerView,
                        scrollKeyProvider
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollKeyProvider.getScrollKey()?.let { scrollKey ->
                    // only horizontal scrolling marks the key for saving
                    if (dx != 0) {
                        pendingScrollKeys += scrollKey
                    }
                }
            }
        })
    }
}
