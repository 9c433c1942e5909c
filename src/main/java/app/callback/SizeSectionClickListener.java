/*
 * Click handler for a size section view that, on each click, passes a boolean fixed at
 * construction to the section's notification callback, if one is set.
 */
package app.callback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.dalterel.product_details.productDetails.components.size.SizeSectionView;

public final class SizeSectionClickListener implements View.OnClickListener {
    public final boolean selected;

    public final SizeSectionView sectionView;

    public SizeSectionClickListener(SizeSectionView sectionView, boolean selected) {
        this.sectionView = sectionView;
        this.selected = selected;
    }

    @Override
    public final void onClick(View v) {
        SizeSectionView sectionView = this.sectionView;
        boolean selected = this.selected;
        int defaultIndex = SizeSectionView.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(sectionView, "this$0");
        // The callback is read at click time, so one set after this listener was made is still
        // used; with none set the click does nothing.
        BooleanCallback callback = sectionView.getOnSizeSectionNotificationListener();
        if (callback != null) {
            callback.onResult(selected);
        }
    }
}
