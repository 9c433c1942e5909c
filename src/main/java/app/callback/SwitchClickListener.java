/*
 * One click listener serves three unrelated views, and the kind chosen at construction decides how
 * target and item are cast and where the click goes. Kind 0 reports an out-of-stock size's
 * notification flag to a size section callback. Kind 1 reports a chosen localized size to the
 * picker's size listener. Any other kind hands target, item and the clicked view to the payment
 * method list adapter.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.productdetails2.ProductStockState;
import app.productdetails.sizepicker.LocalizedSizeViewHolder;
import app.productdetails.sizepicker.SizeOption;
import app.productdetails.sizepicker.SizePickerAdapter;
import kotlin.jvm.internal.Intrinsics;
import ds.DelegatingCallback;
import com.dalterel.product_details.productDetails.components.size.SizeSectionView;
import com.stripe.android.view.AddPaymentMethodListAdapter;

// Click listener whose behaviour is chosen by its kind
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * Callers must pair each kind with matching types: a mismatched target or item throws
     * ClassCastException on click, not here.
     */
    public SwitchClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                SizeSectionView sectionView = (SizeSectionView) this.target;
                ProductStockState.ProductOutOfStockLocalized productOutOfStockLocalized = (ProductStockState.ProductOutOfStockLocalized) this.item;
                int defaultIndex = SizeSectionView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sectionView, "this$0");
                Intrinsics.checkNotNullParameter(productOutOfStockLocalized, "$this_bind");
                BooleanCallback callback = sectionView.sizeSectionNotificationListener;
                if (callback != null) {
                    // Sends the flag stored on the item when the listener was built, not a value
                    // read from the view.
                    callback.onResult(productOutOfStockLocalized.isNotificationEnabled);
                }
                break;
            }
            case 1: {
                LocalizedSizeViewHolder localizedSizeViewHolder = (LocalizedSizeViewHolder) this.target;
                SizeOption.LocalizedSize localizedSize = (SizeOption.LocalizedSize) this.item;
                int viewType = LocalizedSizeViewHolder.viewType;
                Intrinsics.checkNotNullParameter(localizedSizeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(localizedSize, "$item");
                SizePickerAdapter.SizeClickListener sizeClickListener = localizedSizeViewHolder.listener;
                if (sizeClickListener != null) {
                    ((DelegatingCallback) sizeClickListener).onSizeSelected(localizedSize, false);
                }
                break;
            }
            default: {
                AddPaymentMethodListAdapter.g((AddPaymentMethodListAdapter) this.target, (RecyclerView.ViewHolder) this.item, v);
                break;
            }
        }
    }
}
