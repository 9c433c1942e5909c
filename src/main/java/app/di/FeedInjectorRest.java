package app.di;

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
    public final void d() {
    }
}
