package onboarding2;

/**
 * Cast target for OnboardingActivity's generated component; the activity has no injected fields,
 * so the call only marks it injected.
 */
public interface OnboardingFlowInjector {
    void injectOnboardingFlowActivity();
}
