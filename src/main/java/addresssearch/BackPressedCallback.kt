/*
 * Handles a back press by popping the search fragment's navigation back stack. The callback
 * argument is ignored, and Unit is returned to satisfy the Any result.
 */
package addresssearch

import androidx.activity.OnBackPressedCallback
import app.util.AppHelpers
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment
import kotlin.jvm.internal.Lambda

class BackPressedCallback(val fragment: SearchAddressFragment) : Lambda<Any>(1), (OnBackPressedCallback) -> Any
{
    override fun invoke(p1: OnBackPressedCallback): Any
    {
        AppHelpers.findNavController(fragment).popBackStack()
        return Unit
    }
}
