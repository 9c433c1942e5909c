/*
 * Turns brand-list clicks into view-model work, launching each in the view model's scope on its
 * dispatcher so the work is not tied to the click.
 */
package addbrand

import androidx.lifecycle.viewModelScope
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment
import kotlinx.coroutines.launch

class BrandSelectionBridge(private val fragment: AddBrandFragment) : BrandSelectionListener {

    override fun onBrandClicked(brand: BrandItem.Brand) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            OnBrandClickedCoroutine.onBrandClicked(viewModel, brand)
        }
    }

    override fun onCategoryClicked(position: Int, categoryName: String) {
        val viewModel = fragment.viewModel
        // Reads showMore from the item at that adapter position; a null showMore drops the click
        // without launching anything.
        val showMore = (fragment.adapter.currentList[position] as BrandItem.MoreLikeThis).showMore ?: return
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onMoreLikeThis(categoryName, showMore)
        }
    }
}
