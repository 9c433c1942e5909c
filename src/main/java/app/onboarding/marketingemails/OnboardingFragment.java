/*
 * Supplies the marketing-emails onboarding layout to the base fragment and routes injection
 * through the generated component.
 */
package app.onboarding.marketingemails;

import app.di.HiltInjectedFragment;
import com.dalterel.lystapp.R;

/** Hilt base of the onboarding marketing step (MarketingEmailsFragment). */
public abstract class OnboardingFragment extends HiltInjectedFragment {
    public OnboardingFragment() {
        super(R.layout.fragment_onboarding_marketing_emails);
    }

    /**
     * A component lacking MarketingEmailsInjector makes this cast throw ClassCastException.
     */
    @Override
    protected final void inject() {
        ((MarketingEmailsInjector) generatedComponent()).injectMarketingEmailsFragment();
    }
}
