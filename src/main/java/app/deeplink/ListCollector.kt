/*
 * Wraps an items value; addItem casts it to a mutable list and appends to it, so items must hold
 * such a list.
 */
package app.deeplink

import app.analytics2.CompositeAnalyticsTracker

class ListCollector private constructor(val items: Any?) {
    constructor(tracker: CompositeAnalyticsTracker) : this(items = tracker)

    fun addItem(item: String) {
        val list = items as MutableList<String?>
        list.add(item)
    }

    constructor() : this(items = ArrayList<String?>(69))
}
