package app.di;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView;

/**
 * First-commit members of FeedInjector (moved here unchanged) that name screens or injector
 * interfaces still left out of the build. Move each back into FeedInjector once what it names
 * compiles. This file is left out of the build.
 */
public final class FeedInjectorRest {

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

    @Override
    public final void d() {
    }
}
