/*
 * Sealed holder with one subclass for each row kind, each keeping its binding and handing the
 * binding root to RecyclerView; the adapter's exhaustive when on holders depends on these two
 * subclasses.
 */
package brands.allbrands

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrandLetterBinding
import bindings.BrandItemBinding

internal sealed class BrandListViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
    class BrandViewHolder(val binding: BrandItemBinding) : BrandListViewHolder(binding.root) {
        companion object {
            const val NONE = 0
        }
    }

    class SectionViewHolder(val binding: BrandLetterBinding) : BrandListViewHolder(binding.root)
}
