package allbrands;

import app.di.HiltInjectedFragment;
import com.dalterel.lystapp.R;

/** Hilt base of a designers list page (AllBrandsFragment): its layout, and its injector. */
public abstract class BaseFragment extends HiltInjectedFragment {
    public BaseFragment() {
        super(R.layout.fragment_all_brands);
    }

    @Override
    protected final void inject() {
        ((AllBrandsInjector) generatedComponent()).injectAllBrandsFragment((AllBrandsFragment) this);
    }
}
