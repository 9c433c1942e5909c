package ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.util.AppHelpers
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/** The controller of the navigation host that shows this fragment, or the one of its activity's host. */
fun Fragment.findNavController(): NavController = AppHelpers.findNavController(this)

/** The view model's own scope, cancelled when it is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = lifecycleViewModelScope
