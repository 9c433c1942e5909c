/*
 * Injection entry point; NewInFragmentBase passes itself on first attach.
 */
package app.newin.di;

import com.dalterel.bralafen.sales.new_in.view.NewInFragment;

public interface NewInFragmentInjector {
    void inject(NewInFragment newInFragment);
}
