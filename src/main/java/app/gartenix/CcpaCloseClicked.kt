/*
 * Handles the close button by calling consentRepository with both arguments false; only
 * ConsentResult.Completed emits CcpaDismiss, and any other result emits nothing.
 */
package app.gartenix

import androidx.lifecycle.viewModelScope
import com.dalterel.cookies_consent.ccpa.main.view.GarteNixViewModel
import consent.ConsentResult
import kotlinx.coroutines.launch

fun GarteNixViewModel.onCloseClicked() {
    viewModelScope.launch {
        when (consentRepository(false, false)) {
            ConsentResult.Completed -> mutableState.emit(CcpaConsentEvent.CcpaDismiss)
            else -> Unit
        }
    }
}
