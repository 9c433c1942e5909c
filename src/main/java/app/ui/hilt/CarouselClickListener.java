/*
 * Handles a tap on one carousel image. The holder and position are fixed when the listener is
 * created. On click, the fragment's root view is set to the tapped image synchronously. A
 * coroutine is then launched in the view model's scope, on its dispatcher, to run
 * onCarouselClickedCoroutine with that position.
 */
package app.ui.hilt;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelKt;


import com.dalterel.product_details.productDetails.view.ProductDetailsFragment;
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel;

import app.productdetails2.OnCarouselClickedCoroutineKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CarouselClickListener implements View.OnClickListener {
    public final ImageViewHolder viewHolder;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImageViewHolder imageViewHolder = this.viewHolder;
        // This is the position captured at construction, so a holder rebound to another item needs
        // a new listener to report the new position.
        int position = this.position;
        Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
        // With no listener set, the click is ignored. The listener must be a
        // ProductDetailsFragment, or the cast fails.
        if (imageViewHolder.getListener() != null) {
            // The binding field named extra holds the image; its null-check message calls it
            // productDetailsImageItem.
            AppCompatImageView appCompatImageView = (AppCompatImageView) imageViewHolder.getBinding().extra;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.productDetailsImageItem");
            ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) imageViewHolder.getListener();
            Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
            productDetailsFragment.setRootView(appCompatImageView);
            ProductDetailsViewModel viewModel = productDetailsFragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> OnCarouselClickedCoroutineKt.onCarouselClickedCoroutine(viewModel, position, continuation));
        }
    }

    public CarouselClickListener(ImageViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
