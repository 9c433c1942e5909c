/*
 * Holds the sheet's state and one-off events, plus the dependencies the fragment's calls use
 * through this view model. State starts as SaveUglState(false, emptyList()) and is exposed
 * read-only; events use a shared flow with no replay, so one emitted while nothing collects is
 * lost.
 */
package com.dalterel.user_generated_list.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import navigation.UglNavigator
import app.util2.StringResolver
import app.session.SessionStore
import app.analytics2.AnalyticsTracker
import app.userlists.SaveUglEvent
import app.analytics2.CompositeAnalyticsTracker
import app.ugl.feed.GetUglUseCase
import app.ugl.feed.UpdateUglProductUseCase
import app.userlists.SaveUglState

@HiltViewModel
internal class SaveUglBottomSheetViewModel @Inject constructor(
    val coroutineContext: CoroutineDispatcher,
    val savedStateHandle: SavedStateHandle,
    val getUglUseCase: GetUglUseCase,
    val updateUglProductUseCase: UpdateUglProductUseCase,
    val sessionStore: SessionStore,
    val strings: StringResolver,
    tracker: CompositeAnalyticsTracker,
) : ViewModel() {
    /**
     * Stays null until something assigns it.
     */
    var pendingRequest: UglNavigator.Request? = null
    /**
     * Stored under the narrower AnalyticsTracker type.
     */
    val tracker: AnalyticsTracker = tracker
    val mutableEvents = MutableSharedFlow<SaveUglEvent>()
    val mutableState = MutableStateFlow(SaveUglState(false, emptyList()))
    val events: SharedFlow<SaveUglEvent> = mutableEvents
    val state: StateFlow<SaveUglState> = mutableState
}
