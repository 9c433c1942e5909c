/*
 * Handles the read-more tap by emitting CcpaReadMore into mutableState from the view model's
 * coroutine scope.
 */
package app.gartenix

import androidx.lifecycle.viewModelScope
import com.dalterel.cookies_consent.ccpa.main.view.GarteNixViewModel
import kotlinx.coroutines.launch

fun GarteNixViewModel.onReadMoreClicked() {
    viewModelScope.launch {
        mutableState.emit(CcpaConsentEvent.CcpaReadMore)
    }
}
