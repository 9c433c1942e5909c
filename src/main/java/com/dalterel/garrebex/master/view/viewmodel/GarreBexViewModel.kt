/*
 * Exposes the injected composite tracker to callers only as an AnalyticsTracker, under the name
 * useCase.
 */
package com.dalterel.garrebex.master.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class GarreBexViewModel @Inject constructor(
    tracker: CompositeAnalyticsTracker,
) : ViewModel() {
    val useCase: AnalyticsTracker = tracker
}
