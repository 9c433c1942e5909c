/*
 * Supplies the search fragment's arguments on demand as a no-argument function, throwing
 * IllegalStateException rather than returning null when the fragment has none.
 */
package addresssearch

import androidx.fragment.app.Fragment
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment
import kotlin.jvm.internal.Lambda

class ArgumentsProvider(fragment: SearchAddressFragment) : Lambda<Any>(0), () -> Any
{
    val fragment: Fragment = fragment

    override fun invoke(): Any
    {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
