package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_checkout: the app bar with its toolbar; CheckoutActivity finds the fragment
 * container by id and keeps no field for it.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout checkoutAppBar;
    public final MaterialToolbar checkoutToolbar;

    public ActivityCheckoutBinding(ConstraintLayout rootView, AppBarLayout checkoutAppBar, MaterialToolbar checkoutToolbar) {
        this.rootView = rootView;
        this.checkoutAppBar = checkoutAppBar;
        this.checkoutToolbar = checkoutToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
