package app.checkout.address;

import com.dalterel.native_checkout.address.form.view.us.SelectStateBottomSheetFragment;

/**
 * A component that is used by the {@link HiltBottomSheetFragment} base
 * class to inject the fragment.
 */
public interface SelectStateBottomSheetInjector {
  /**
   * Injects the dependencies into the given {@link SelectStateBottomSheetFragment}.
   */
  void inject(SelectStateBottomSheetFragment fragment);
}
