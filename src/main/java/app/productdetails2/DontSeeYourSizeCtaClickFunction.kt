/*
 * No-argument callable whose each call launches onDontSeeYourSizeCtaClickedCoroutine in
 * viewModelScope on the model's dispatcher, without waiting for it to finish.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlinx.coroutines.launch

class DontSeeYourSizeCtaClickFunction(private val model: ProductDetailsViewModel) :
    () -> Unit {
    public override fun invoke() {
        model.viewModelScope.launch(model.dispatcher) {
            model.onDontSeeYourSizeCtaClickedCoroutine()
        }
    }

}
