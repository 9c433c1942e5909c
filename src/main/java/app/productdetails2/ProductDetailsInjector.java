/*
 * Declares one method that takes a ProductDetailsFragment for implementers to inject into.
 */
package app.productdetails2;

import com.dalterel.product_details.productDetails.view.ProductDetailsFragment;

public interface ProductDetailsInjector {
  void inject(ProductDetailsFragment fragment);
}
