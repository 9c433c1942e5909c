/*
 * Runs the startup sequence in one coroutine on the injected dispatcher and reports where the
 * splash should go next as a SplashEvent on a replaying shared flow. The steps run strictly in
 * order: cookies, feature settings, dynamic link, login check, a feature session for signed-in
 * users only, and then a one-time deep link step. The done flag for that last step is kept in the
 * SavedStateHandle, so it outlives activity recreation.
 */
package com.dalterel.splash.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.auth.IsUserLoggedInUseCase
import app.deeplink.DeeplinkResolver
import fensalor.config.FensalorRepository
import app.deeplink.ResolveDeeplinkUseCase
import app.session.SessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import fensalor.config.FeatureFlagQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    internal val isUserLoggedIn: IsUserLoggedInUseCase,
    private val sessionStore: SessionStore,
    configRepository: DeeplinkResolver,
    private val fensalorSettings: FensalorRepository,
    launchRepository: ResolveDeeplinkUseCase,
    internal val fensalorConfiguration: FeatureFlagQuery,
    dispatcher: CoroutineDispatcher,
    analytics: CompositeAnalyticsTracker,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    internal val configRepository: DeeplinkResolver = configRepository
    internal val launchRepository: ResolveDeeplinkUseCase = launchRepository
    @JvmField val dispatcher: CoroutineDispatcher = dispatcher
    internal val analytics: AnalyticsTracker = analytics

    /**
     * The last event is replayed: the steps may finish before the screen starts collecting, and an
     * event dropped then would leave the splash on screen.
     */
    internal val eventChannel = MutableSharedFlow<SplashEvent>(replay = 1)
    val events: MutableSharedFlow<SplashEvent> = eventChannel

    fun registerAppEvents(dataUri: String?) {
        // If any step throws, the coroutine ends before the emit at the bottom, and the screen
        // receives no event.
        viewModelScope.launch(dispatcher) {
            sessionStore.initCookies()
            fensalorSettings.initialise()
            configRepository.getDynamicLink()
            val loggedIn = isUserLoggedIn()
            if (loggedIn) {
                startFensalorSessionManager()
            }
            // The flag is stored before the link is resolved, so a recreated activity that calls
            // registerAppEvents again skips it. Example: a first launch with a URI stores true,
            // then tracks and resolves the link. A launch with null stores false, so a later call
            // that carries a URI still handles it.
            if (savedStateHandle.get<Boolean>(DEEPLINK_SHOWN) != true) {
                savedStateHandle[DEEPLINK_SHOWN] = dataUri != null

                if (dataUri != null) {
                    analytics.track(AnalyticsEvent.ReceivedIntentDeeplink(dataUri))
                }

                dataUri?.let { launchRepository.resolve(it) }
            }
            // Started (signed in: home) or Finished (signed out: welcome) is emitted even when the
            // link step was skipped. Failed is not emitted here.
            eventChannel.emit(if (loggedIn) SplashEvent.Started else SplashEvent.Finished)
        }
    }

    /**
     * This is only reached for signed-in users, after the settings repository has been
     * initialised.
     */
    private fun startFensalorSessionManager() {
        fensalorConfiguration.startSession()
    }

    private companion object {
        const val DEEPLINK_SHOWN = "DEEPLINK_SHOWN"
    }

    sealed class SplashEvent {
        object Started : SplashEvent()
        object Finished : SplashEvent()
        object Failed : SplashEvent()
    }
}
