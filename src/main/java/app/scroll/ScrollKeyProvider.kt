package app.scroll

/**
 * Gives the key under which RecyclerScrollStateManager saves and restores a nested list's scroll
 * state; null means there is nothing to save or restore.
 */
interface ScrollKeyProvider {
    fun getScrollKey(): String?
}
