package app.garrebex;

import com.dalterel.garrebex.master.view.GarreBexFragment;

/**
 * Field injector for GarreBexFragment, obtained from the fragment component.
 */
public interface GarreBexFragmentInjector {
    void inject(GarreBexFragment garreBexFragment);
}
