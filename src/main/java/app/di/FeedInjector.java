package app.di;


/**
 * FeedView gets the same th.* set and feed provider value that ScreenInjector gives
 * WishlistFragment.
 */
public final class FeedInjector extends ViewComponent {
    public final AppComponent appComponent;

    public FeedInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * inject is an intentional no-op.
     */
    @Override
    public final void inject() {
    }
}
