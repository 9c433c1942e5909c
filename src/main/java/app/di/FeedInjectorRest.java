package app.di;


/**
 * First-commit members of FeedInjector (moved here unchanged) that name screens or injector
 * interfaces still left out of the build. Move each back into FeedInjector once what it names
 * compiles. This file is left out of the build.
 */
public final class FeedInjectorRest {

    @Override
    public final void d() {
    }
}
