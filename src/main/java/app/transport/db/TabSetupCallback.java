/*
 * Sets tab titles for the two-page pager of GarreBexFragment, taking localized strings from the
 * captured fragment's context.
 */
package app.transport.db;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalterel.lystapp.R;
import com.dalterel.garrebex.master.view.GarreBexFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabSetupCallback implements TabLayoutMediator.TabConfigurationStrategy {

    public final Object captured;

    public TabSetupCallback(Object obj) {
        this.captured = obj;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        GarreBexFragment garreBexFragment = (GarreBexFragment) this.captured;
        Intrinsics.checkNotNullParameter(garreBexFragment, "this$0");
        // Position 0 is the wishlist and position 1 is the user's list; any other position keeps
        // its current text.
        if (i == 0) {
            tab.setText(garreBexFragment.requireContext().getString(R.string.wishlist_tab_title));
        } else if (i == 1) {
            tab.setText(garreBexFragment.requireContext().getString(R.string.my_list_tab_title));
        }
    }
}
