/*
 * Contract that HiltAllStoresFragment casts its generated component to, injecting the given
 * fragment on first attach.
 */
package app.allstores;

import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment;

public interface AllStoresFragmentInjector {
    void injectAllStoresFragment(AllStoresFragment fragment);
}
