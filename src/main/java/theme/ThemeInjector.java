package theme;

/**
 * Injector of the themed activity, obtained from the activity component. The activity takes
 * nothing from the graph.
 */
public interface ThemeInjector {
    void injectThemeActivity();
}
