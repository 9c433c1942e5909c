package app.di;

/**
 * Gathers the view-level injector interfaces into one type.
 */
public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, app.feed4.FeedInjector, app.views.ViewComponentInjector, app.ui.hilt.LayoutInjector, app.bralafen.inject.BrandDescriptionInjector, dagger.hilt.internal.GeneratedComponent {
}
