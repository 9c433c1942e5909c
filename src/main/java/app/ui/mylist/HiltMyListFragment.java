/*
 * Gives the lists fragment its layout and routes field injection through the generated component,
 * cast to MyListInjector, with this cast to NorsaTroFragment.
 */
package app.ui.mylist;

import app.di.HiltInjectedFragment;
import com.dalterel.lystapp.R;

/** Hilt base of the lists page (NorsaTroFragment). */
public abstract class HiltMyListFragment extends HiltInjectedFragment {
    public HiltMyListFragment() {
        super(R.layout.fragment_my_list);
    }

    @Override
    protected final void inject() {
        ((MyListInjector) generatedComponent()).inject((NorsaTroFragment) this);
    }
}
