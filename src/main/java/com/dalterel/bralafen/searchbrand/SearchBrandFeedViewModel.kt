/*
 * Holds what a brand search feed needs: a follow-brand use case, a string resolver, an analytics
 * tracker, a coroutine dispatcher and a shared flow of search-brand events. It declares no
 * methods, so callers use these members directly.
 */
package com.dalterel.bralafen.searchbrand

import androidx.lifecycle.ViewModel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.bralafen.inject.FollowBrandUseCase
import app.bralafen.inject.SearchBrandEvent
import app.util2.StringResolver

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class SearchBrandFeedViewModel @Inject constructor(
    val followBrandUseCase: FollowBrandUseCase,
    val strings: StringResolver,
    analyticsTracker: CompositeAnalyticsTracker,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    val analyticsTracker: AnalyticsTracker = analyticsTracker
    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the event,
     * and an event sent with no subscriber is dropped.
     */
    private val mutableEvents = MutableSharedFlow<SearchBrandEvent>()
    val events = mutableEvents
}
