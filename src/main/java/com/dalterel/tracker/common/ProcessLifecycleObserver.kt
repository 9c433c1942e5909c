/*
 * Relays lifecycle callbacks to analytics and session handling. On start it flushes the tracker,
 * on resume it starts the session and tracks AppResumed, and on stop it tracks AppStopped before
 * extending the session.
 */
package com.dalterel.tracker.common

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.AnalyticsEvent
import app.session.SessionController

class ProcessLifecycleObserver(
    eventTracker: CompositeAnalyticsTracker,
    private val sessionController: SessionController,
) : DefaultLifecycleObserver {
    /**
     * The composite tracker is held only through the AnalyticsTracker type, so this class can use
     * only that interface's members.
     */
    private val eventTracker: AnalyticsTracker = eventTracker

    override fun onStart(owner: LifecycleOwner) {
        eventTracker.flush()
    }

    override fun onResume(owner: LifecycleOwner) {
        sessionController.start()
        eventTracker.track(AnalyticsEvent.AppResumed)
    }

    override fun onStop(owner: LifecycleOwner) {
        eventTracker.track(AnalyticsEvent.AppStopped)
        sessionController.extend()
    }
}
