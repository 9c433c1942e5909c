/*
 * Sealed set of RecyclerView view holders, one holding a BrandsBinding and one a RailBinding, each
 * keeping its binding public and a VIEW_TYPE constant in its companion.
 */
package sales.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brands.binding.RailBinding
import brands.binding.BrandsBinding

sealed class SalesViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
    class BrandViewHolder(val binding: BrandsBinding) : SalesViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
    class RailViewHolder(val binding: RailBinding) : SalesViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
