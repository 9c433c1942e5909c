package bindings;

import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of checkout_loading_view (a merge layout inflated into CheckoutLoadingView): the text
 * switcher showing the loading titles. CheckoutLoadingView finds it and builds this binding.
 */
public final class CheckoutLoadingViewBinding implements ViewBinding {
    public final TextSwitcher textSwitcher;

    public CheckoutLoadingViewBinding(@NonNull TextSwitcher textSwitcher) {
        this.textSwitcher = textSwitcher;
    }

    /**
     * A merge layout has no root of its own: the switcher's parent, the loading view, holds it.
     */
    @Override
    @NonNull
    public android.view.View getRoot() {
        return (android.view.View) textSwitcher.getParent();
    }
}
