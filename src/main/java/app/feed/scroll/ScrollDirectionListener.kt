/*
 * Receives direction changes from ScrollDirectionDetector, one call per change.
 */
package app.feed.scroll

interface ScrollDirectionListener {
    fun onScrollDown()
    fun onScrollUp()
}
