/*
 * Reads the Boolean open-all-brands flag from saved state, and throws NullPointerException when
 * the key is missing.
 */
package fennorex

import com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel

class OpenAllBrandsFlagProvider(private val viewModel: FennoRexViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.savedStateHandle["KEY_OPEN_ALL_BRANDS"]!!
    }
}
