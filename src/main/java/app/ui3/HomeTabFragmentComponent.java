package app.ui3;

import com.dalterel.home_tab.master.view.HomeTabFragment;

/**
 * Injects dependencies into a {@link HomeTabFragment}.
 */
public interface HomeTabFragmentComponent {

	void inject(HomeTabFragment fragment);
}
