/*
 * Gives the gender step its layout through HiltInjectedFragment's constructor and keeps inject
 * final, so subclasses cannot change the cast to OnboardingGenderSelectionInjector or its call.
 */
package onboarding.genderselection.view;

import app.di.HiltInjectedFragment;
import com.dalterel.lystapp.R;

/** Hilt base of the onboarding gender step (GenderSelectionFragment). */
public abstract class BaseFragment extends HiltInjectedFragment {
    public BaseFragment() {
        super(R.layout.fragment_onboarding_gender_selection);
    }

    @Override
    protected final void inject() {
        ((OnboardingGenderSelectionInjector) generatedComponent()).injectOnboardingGenderSelectionFragment();
    }
}
