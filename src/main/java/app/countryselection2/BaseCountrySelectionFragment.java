/*
 * Ties the country screen to Hilt. The injection on attach is what first asks for the component,
 * and the view-model factory passes the fragment's usual factory to Hilt as its delegate.
 */
package app.countryselection2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.lystapp.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the country screen: its layout, the fragment component built on first use, one
 * injection on attach, and Hilt's view-model factory, which builds CountrySelectionViewModel.
 */
public abstract class BaseCountrySelectionFragment extends Fragment implements GeneratedComponentManager<Object> {
    private FragmentComponentManager componentManager;
    private boolean injected;

    public BaseCountrySelectionFragment() {
        super(R.layout.fragment_country_selection);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is the delegate handed to Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag limits injection to a single run even if the same fragment instance is detached
        // and attached again. The call comes after super.onAttach, so the fragment already has its
        // host when the component is first built.
        if (!injected) {
            injected = true;
            ((CountrySelectionInjector) generatedComponent()).injectCountrySelectionFragment();
        }
    }
}
