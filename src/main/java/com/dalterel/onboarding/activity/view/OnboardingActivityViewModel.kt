package com.dalterel.onboarding.activity.view

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.onboarding.NavigationFlowUseCase
import app.onboarding.NextOnboardingStepUseCase
import app.onboarding.OnboardingStepOutcome
import app.onboarding.OnboardingStepResult
import app.onboarding.RefreshRepositoryUseCase
import app.onboarding2.CompletedOnboardingUseCase
import com.dalterel.lystapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import onboarding.OnboardingRepository
import onboarding2.OnboardingEvent
import onboarding2.OnboardingState

/**
 * Holds the onboarding steps of the OnboardingActivity: it loads them, follows the repository's
 * step flow (NavigationCollector) and goes back a step (OnBackPressedJob). The steps are kept in
 * the saved state, so a recreated screen restores them instead of loading them again.
 */
@HiltViewModel
class OnboardingActivityViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val navigationFlowUseCase: NavigationFlowUseCase,
    private val nextOnboardingStep: NextOnboardingStepUseCase,
    val stepNavigator: OnboardingRepository,
    val backNavigator: RefreshRepositoryUseCase,
    @JvmField val dispatcher: CoroutineDispatcher,
    private val completedOnboarding: CompletedOnboardingUseCase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(
        OnboardingState(
            isLoading = false,
            showDataProtectionScreens = false,
            title = "",
            hasLoadedSteps = false,
            isPushEnabled = false,
        )
    )
    val state: StateFlow<OnboardingState> = mutableState

    /**
     * No replay or buffer: emit suspends until the activity's collector takes the event, and an
     * event sent before the activity collects (the steps load while it starts) waits for it
     * instead of being dropped.
     */
    val events: MutableSharedFlow<OnboardingEvent> = ScreenEvents()

    /**
     * The deferred deeplink slug the steps were loaded with; a retry loads with the same one.
     */
    var deeplinkSlug: String? = null

    /**
     * Set by the activity once it has started following and loading the steps.
     */
    var isStarted = false

    /**
     * Loads the steps for the user (the slug, or "" without one). On success the repository sends
     * the first step to the step flow; a failure shows the loading error dialog, whose button
     * retries (RetryLoadingJob).
     */
    suspend fun loadSteps(slug: String?) {
        mutableState.value = mutableState.value.copy(isLoading = true)
        val outcome = nextOnboardingStep(
            slug ?: "",
            mutableState.value.showDataProtectionScreens,
            mutableState.value.isPushEnabled,
        )
        mutableState.value = mutableState.value.copy(isLoading = false)
        when (outcome) {
            is OnboardingStepOutcome.Success -> {
                savedStateHandle[ALL_STEPS] = ArrayList(stepNavigator.getAllSteps())
                mutableState.value = mutableState.value.copy(hasLoadedSteps = true)
                // The country's cookie policy: the GDPR sheet (Shown) or the CCPA sheet (Done) over
                // the first step.
                when (outcome.showCookiePolicy) {
                    OnboardingStepResult.Shown -> events.emit(OnboardingEvent.ShowMarketingPreferences)
                    OnboardingStepResult.Done -> events.emit(OnboardingEvent.ShowGenderSelection)
                    OnboardingStepResult.Hidden -> Unit
                }
            }
            // Cancelled comes from an I/O error, Failure from the server.
            OnboardingStepOutcome.Cancelled -> events.emit(
                OnboardingEvent.ShowLoadingErrorDialog(
                    context.getString(R.string.dialog_no_internet_title),
                    context.getString(R.string.dialog_no_internet_body),
                    context.getString(R.string.dialog_no_internet_retry),
                )
            )
            OnboardingStepOutcome.Failure -> events.emit(
                OnboardingEvent.ShowLoadingErrorDialog(
                    context.getString(R.string.dialog_server_error_title),
                    context.getString(R.string.dialog_server_error_body),
                    context.getString(R.string.dialog_server_error_retry),
                )
            )
        }
    }

    /**
     * Keeps the step the user is on, so a recreated screen starts from it.
     */
    fun saveCurrentStep() {
        if (mutableState.value.hasLoadedSteps) {
            savedStateHandle[CURRENT_STEP] = stepNavigator.currentStep
        }
    }

    /**
     * The last step: the completion (the chosen gender and designers) goes to the server, which
     * keeps it for the next sign-in, then the completed screen takes over with its loading subtitle.
     */
    suspend fun showCompleted(loadingSubtitle: String) {
        completedOnboarding()
        events.emit(OnboardingEvent.Completed(loadingSubtitle))
    }

    private class ScreenEvents(private val flow: MutableSharedFlow<OnboardingEvent> = MutableSharedFlow()) :
        MutableSharedFlow<OnboardingEvent> by flow {
        override suspend fun emit(value: OnboardingEvent) {
            flow.subscriptionCount.first { it > 0 }
            flow.emit(value)
        }
    }

    private companion object {
        const val ALL_STEPS = "All_STEPS"
        const val CURRENT_STEP = "CURRENT_STEP"
    }
}
