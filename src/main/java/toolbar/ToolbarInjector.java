package toolbar;

/**
 * Injector of the toolbar activity, obtained from the activity component. The activity takes
 * nothing from the graph.
 */
public interface ToolbarInjector {
    void injectToolbarActivity();
}
