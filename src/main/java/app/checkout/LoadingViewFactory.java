/*
 * Supplies the TextViews that a ViewSwitcher swaps between inside the checkout loading view.
 */
package app.checkout;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import kotlin.jvm.internal.Intrinsics;

import com.dalterel.checkout.view.checkout.CheckoutLoadingView;
import com.dalterel.lystapp.R;

public final class LoadingViewFactory implements ViewSwitcher.ViewFactory {
    public final CheckoutLoadingView loadingView;

    public LoadingViewFactory(CheckoutLoadingView checkoutLoadingView) {
        this.loadingView = checkoutLoadingView;
    }

    /**
     * The ViewSwitcher calls this once for each child it needs; each call creates a new TextView
     * in the loading view's context, sized with the headline text dimension.
     */
    @Override
    public final View makeView() {
        View loadingView = this.loadingView;
        Intrinsics.checkNotNullParameter(loadingView, "this$0");
        TextView textView = new TextView(loadingView.getContext());
        // Unit 0 is pixels, matching the value returned by getDimension.
        textView.setTextSize(0, textView.getContext().getResources().getDimension(R.dimen.headline_text_size));
        return textView;
    }
}
