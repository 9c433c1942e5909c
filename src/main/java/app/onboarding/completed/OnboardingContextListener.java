/*
 * Injects the completed-onboarding activity through its generated component the first time its
 * context becomes available.
 */
package app.onboarding.completed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity;

public final class OnboardingContextListener implements OnContextAvailableListener {
	public final HiltOnboardingActivity owner;

	public OnboardingContextListener(HiltOnboardingActivity hiltOnboardingActivity) {
		this.owner = hiltOnboardingActivity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltOnboardingActivity hiltOnboardingActivity = this.owner;
		if (hiltOnboardingActivity.injected) {
			return;
		}
		// Setting the flag first makes later callbacks return at the check above. The cast throws
		// ClassCastException if the owner is not a CompletedOnboardingActivity.
		hiltOnboardingActivity.injected = true;
		((OnboardingInjector) hiltOnboardingActivity.generatedComponent()).injectActivity((CompletedOnboardingActivity) hiltOnboardingActivity);
	}
}
