/*
 * Member-injection entry point, reached by casting the generated component, for the
 * completed-onboarding activity.
 */
package app.onboarding.completed;

import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity;

public interface OnboardingInjector {
	void injectActivity(CompletedOnboardingActivity completedOnboardingActivity);
}
