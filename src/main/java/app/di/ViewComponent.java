/*
 * View-level component type joining Hilt's view component with several view injectors.
 */
package app.di;

public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, app.ui.hilt.LayoutInjector, app.feed4.FeedInjector, app.views.ViewComponentInjector, app.bralafen.inject.BrandDescriptionInjector, dagger.hilt.internal.GeneratedComponent {
}
