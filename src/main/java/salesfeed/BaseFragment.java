/*
 * Hands the subclass's layout id to HiltInjectedFragment; inject casts the generated component to
 * SalesFeedInjector and this to SalesFragment, so the subclass must be one.
 */
package salesfeed;

import app.di.HiltInjectedFragment;
import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment;
import sales.feed.SalesFeedInjector;

/** Hilt base of the Sales screen (SalesFragment). */
public abstract class BaseFragment extends HiltInjectedFragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected final void inject() {
        ((SalesFeedInjector) generatedComponent()).inject((SalesFragment) this);
    }
}
