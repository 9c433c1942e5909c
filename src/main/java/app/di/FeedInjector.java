package app.di;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView;

/**
 * FeedView gets the same th.* set and feed provider value that ScreenInjector gives
 * WishlistFragment.
 */
public final class FeedInjector extends ViewComponent {
    public final AppComponent appComponent;

    public FeedInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(FollowBrandDescriptionTextView view) {
        // A composite tracker built by the app component for this view.
        view.tracker = appComponent.createTracker();
    }

    @Override
    public final void inject(FeedView view) {
        view.w = new kp.a_2();
        view.x = new th.b_2();
        view.y = new th.c_2();
        view.z = new th.a_2();
        view.A = new th.e_2();
        view.B = new th.d_2();
        view.C = new th.g_2();
        view.D = new th.h_2();
        view.E = new th.i_2();
        view.F = new th.f_2();
        view.G = new xt.a_2();
        // This is the only FeedView field taken from a provider; all others are new per view.
        view.fensalorConfiguration = appComponent.fensalorConfiguration.get();
        view.I = new b2.d_2();
    }

    /**
     * a and d are intentional no-ops.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void d() {
    }
}
