package app.views;

/**
 * A view-level injector interface that ViewComponent implements; no view casts its component to
 * it, and FeedInjector's d() injects nothing.
 */
public interface ViewComponentInjector {
    void d();
}
