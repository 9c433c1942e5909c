package app.hilt;

/**
 * Injector for the Hilt bottom sheet fragment.
 */
public interface BottomSheetFragmentInjector {

  /**
   * Runs at most once per fragment, from whichever onAttach overload comes first.
   */
  void onInject();
}
