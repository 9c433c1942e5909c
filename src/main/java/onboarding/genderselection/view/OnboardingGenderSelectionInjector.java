package onboarding.genderselection.view;

/**
 * The onboarding gender step's fragment base casts its generated component to this type before
 * injecting. The fragment takes nothing from the component; its view model comes from the
 * Hilt view-model factory.
 */
public interface OnboardingGenderSelectionInjector {
    void injectOnboardingGenderSelectionFragment();
}
