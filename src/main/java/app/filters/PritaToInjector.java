package app.filters;

/**
 * Injector for the size filters bottom sheet fragment.
 */
public interface PritaToInjector {

  /**
   * Called at most once per fragment, from the first onAttach.
   */
  void inject17();
}
