/*
 * Starts the onboarding screen: it stores the given flags and title in state, then either restores
 * saved steps or fetches the deferred deeplink slug and loads steps with it.
 */
package onboarding2

import app.device.ViewBindings
import com.dalterel.lystapp.R
import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel
import deeplink.data.DeeplinkAction
import deeplink.data.DeferredDeeplinkStorage
import onboarding.OnboardingStepLocal

class OnCreateJob(
    private val model: OnboardingActivityViewModel,
    private val showDataProtectionScreens: Boolean,
    private val isPushEnabled: Boolean,
) {

    suspend fun run() {
        // Written before branching so both the restore path and the load path see these values.
        model.mutableState.value = model.mutableState.value.copy(
            showDataProtectionScreens = showDataProtectionScreens,
            title = model.context.getString(R.string.gender_selection_title),
            isPushEnabled = isPushEnabled,
        )

        // Steps kept in the saved state are restored instead of being loaded again.
        model.savedStateHandle.get<List<OnboardingStepLocal>>("All_STEPS")
            ?.let { savedSteps ->
                val currentStep = model.savedStateHandle.get<OnboardingStepLocal?>(
                    "CURRENT_STEP",
                )
                // currentStep is null when only the step list was saved.
                model.stepNavigator.setSteps(savedSteps, currentStep)
                model.mutableState.value = model.mutableState.value.copy(
                    hasLoadedSteps = true,
                )
                // Returning here skips the deeplink request, so deeplinkSlug is not set on this
                // path.
                return
            }

        // Requests the deferred deeplink slug and waits for it before loading the steps.
        model.deeplinkSlug = model.run {
            val deferredSlug = ViewBindings.createDeferred()
            DeferredDeeplinkStorage.storageActor.send(DeeplinkAction.GetDeeplinkSlug(deferredSlug))
            // Suspends until the storage side completes the deferred with the slug.
            deferredSlug.await()
        }
        model.loadSteps(model.deeplinkSlug)
    }
}
