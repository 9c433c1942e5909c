/*
 * Turns a successful creation into a snack bar side effect, formatting the product title into the
 * message and passing the product id and image along for the button.
 */
package app.hometab.viewmodel

import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel
import com.dalterel.lystapp.R

internal suspend fun HomeTabViewModel.createUglSuccess(
    productTitle: String,
    productId: String,
    image: String
){
    eventsChannel.emit(
        HomeTabSideEffect.ShowSnackBarCreateUglSuccess(
            strings.format(R.string.ugl_create_success_snackbar, productTitle),
            strings.getString(R.string.ugl_create_success_snackbar_button),
            productId,
            image)
    )
}
