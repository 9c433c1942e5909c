/*
 * Makes separator rows take three grid spans while every other row, brands included, takes one.
 */
package addbrand

import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment

class BrandSpanSizeLookup(private val fragment: AddBrandFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) =
        if (fragment.adapter.getItemViewType(position) == R.layout.item_brands_selection_separator) 3 else 1
}
