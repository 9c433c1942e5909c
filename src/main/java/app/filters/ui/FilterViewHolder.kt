/*
 * Two view holder kinds for the brand list, a checkbox brand row and a letter header, each keeping
 * its binding so the adapter can set views directly; being sealed, a when over them needs no else
 * branch.
 */
package app.filters.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrandLetterBinding
import app.ui.binding.ItemBrandCheckBoxBinding

internal sealed class FilterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent) {
    class BrandViewHolder(val binding: ItemBrandCheckBoxBinding) : FilterViewHolder(binding.root)
    class SectionViewHolder(val binding: BrandLetterBinding) : FilterViewHolder(binding.root)
}
