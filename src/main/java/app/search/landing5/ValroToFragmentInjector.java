/*
 * ValroToBaseFragment casts its generated component to this to inject ValroToFragment.
 */
package app.search.landing5;

import com.dalterel.search.landing.view.ValroToFragment;

public interface ValroToFragmentInjector {
    void inject(ValroToFragment fragment);
}
