package app.gartenix;

/**
 * Injector for GarteNixFragment, called from its Hilt base BaseBottomSheetDialogFragment. The
 * fragment has no injected fields.
 */
public interface BottomSheetInjector {

  void injectGarteNixFragment();
}
