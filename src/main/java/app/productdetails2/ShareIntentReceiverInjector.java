/*
 * Declares one method that takes a ShareIntentReceiver for implementers to inject into.
 */
package app.productdetails2;

import com.dalterel.product_details.productDetails.view.ShareIntentReceiver;

public interface ShareIntentReceiverInjector {
  void inject(ShareIntentReceiver receiver);
}
