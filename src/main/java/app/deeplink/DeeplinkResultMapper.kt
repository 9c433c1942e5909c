/*
 * Wraps a tracker as source and exposes no other behaviour.
 */
package app.deeplink

import app.analytics2.CompositeAnalyticsTracker

class DeeplinkResultMapper private constructor(
    val source: Any
) {

    constructor(tracker: CompositeAnalyticsTracker) : this(source = tracker)
}
