/*
 * Receives fragment results as (requestKey, bundle) and passes only the bundle to the fragment's
 * handleSearchAddressResult.
 */
package app.checkout.address

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment
import kotlin.jvm.internal.Lambda

class FragmentResultHandler(
    private val fragment: ShippingAddressFragment,
) : Function2<String, Bundle, Unit>, Lambda<Unit>(2) {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // launchWhenResumed holds the handling until the fragment is at least RESUMED, so an
        // earlier result runs once the fragment resumes.
        fragment.lifecycleScope.launchWhenResumed {
            fragment.handleSearchAddressResult(bundle)
        }
    }
}
