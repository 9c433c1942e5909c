package app.ui.hilt;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.sync.WrappedCallback;

import com.dalterel.product_details.productDetails.view.ProductDetailsFragment;
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel;

import app.productdetails2.OnCarouselClickedCoroutine;

import app.support.checks.l_2;

/**
 * Click handler for one carousel image. It keeps the holder and the position that image was bound
 * at.
 */
public final class CarouselClickListener implements View.OnClickListener {
    public final ImageViewHolder viewHolder;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImageViewHolder imageViewHolder = this.viewHolder;
        int position = this.position;
        l_2.f(imageViewHolder, "this$0");
        // With no listener set, the click is ignored. The listener must wrap a
        // ProductDetailsFragment, or the cast fails.
        if (imageViewHolder.listener != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) imageViewHolder.binding.productDetailsImageItem;
            l_2.e(appCompatImageView, "binding.productDetailsImageItem");
            ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) ((WrappedCallback) imageViewHolder.listener).target;
            l_2.f(productDetailsFragment, "this$0");
            // The clicked image becomes the fragment's root view before the view model learns
            // which position was clicked.
            productDetailsFragment.rootView = appCompatImageView;
            ProductDetailsViewModel viewModel = productDetailsFragment.getViewModel();
            // Click handling runs asynchronously on the view model's dispatcher and carries the
            // bound position.
            pw.g_2.b(kc.b_2.B(viewModel), viewModel.dispatcher, 0, new OnCarouselClickedCoroutine(position, viewModel, null), 2);
        }
    }

    public CarouselClickListener(ImageViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }
}
