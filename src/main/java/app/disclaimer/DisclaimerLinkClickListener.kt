package app.disclaimer

import app.brand.BrandEntity
import com.dalterel.bralafen.sales.new_in.view.NewInFragment
import sales.feed.BrandClickListener

/**
 * New In's brand rail clicks: a tile tapped is handed to the screen's view model.
 */
class DisclaimerLinkClickListener(private val fragment: NewInFragment) : BrandClickListener {
    override fun onBrandClick(brand: BrandEntity, position: Int) = fragment.viewModel.onBrandSelected(brand, position)
}
