/*
 * Thin entry points for the size picker, each building a one-shot step with the view model and
 * invoking it at once. Dismissal suspends its caller, while a row tap starts its step in the view
 * model's scope on the model's dispatcher.
 */
package sizepicker

import app.productdetails.sizepicker.DismissCoroutine
import app.productdetails.sizepicker.ItemSelectedCoroutine
import app.productdetails.sizepicker.LaunchCoroutine
import app.productdetails.sizepicker.SchemaSelectedCoroutine
import app.productdetails.sizepicker.SizeOption
import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel
import kotlinx.coroutines.launch

/** The size picker's actions, each handed to the step that does it. */
internal fun ProductDetailsSizePickerViewModel.loadSizeOptions() = LaunchCoroutine(this).invoke()

internal fun ProductDetailsSizePickerViewModel.schemaSelected(schema: String) = SchemaSelectedCoroutine(this, schema).invoke()

/**
 * Suspends, so the caller resumes only after the dismissal step finishes.
 */
internal suspend fun ProductDetailsSizePickerViewModel.onSizePickerDismissed() = DismissCoroutine(this).invoke()

/** A tapped row is a size the user picked. */
internal fun ProductDetailsSizePickerBottomSheetFragment.onSizeOptionClicked(item: SizeOption) {
    val model = viewModel
    // Launched in viewModelScope, so the step is cancelled with the view model, not with the
    // fragment.
    model.viewModelScope.launch(model.dispatcher) { ItemSelectedCoroutine(item, model, true).invoke() }
}
