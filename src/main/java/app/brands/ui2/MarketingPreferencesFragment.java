/*
 * Gives the fragment its brands layout. In inject, it casts the generated component to
 * BrandsInjector and calls its single injection method.
 */
package app.brands.ui2;

import app.di.HiltInjectedFragment;
import com.dalterel.lystapp.R;

/** Hilt base of the onboarding brands step (GalleNoFragment). */
public abstract class MarketingPreferencesFragment extends HiltInjectedFragment {
    public MarketingPreferencesFragment() {
        super(R.layout.fragment_galle_no);
    }

    @Override
    protected final void inject() {
        ((BrandsInjector) generatedComponent()).injectGalleNoFragment();
    }
}
