/*
 * Keeps only the app component; the retained and activity components passed to the constructor are
 * accepted and dropped.
 */
package app.di;

public final class ScopedComponentHolder {
    public final AppComponent appComponent;

    public ScopedComponentHolder(AppComponent appComponent, ActivityRetainedImpl activityRetainedCImpl, ApplicationComponentImpl activityCImpl) {
        this.appComponent = appComponent;
    }
}
