/*
 * Declares the single injection entry point that the fragment base casts its Hilt component to.
 */
package app.checkout.review;

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;

public interface ReviewOrderDetailsInjector {
    void inject(ReviewOrderDetailsFragment reviewOrderDetailsFragment);
}
