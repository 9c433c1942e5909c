/*
 * Supplies the given bottom sheet fragment's arguments Bundle, read afresh on each call, and
 * throws IllegalStateException naming the fragment when they are null.
 */
package app.checkout.address

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalterel.native_checkout.address.form.view.us.SelectStateBottomSheetFragment

class FragmentArgumentsGetter(
    fragment: SelectStateBottomSheetFragment,
) : () -> Bundle {
    val fragment: Fragment = fragment

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
