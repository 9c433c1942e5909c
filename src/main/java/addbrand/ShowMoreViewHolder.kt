/*
 * Holds an ItemBrandsSelectionBinding and an optional BrandSelectionListener, declaring viewType
 * 0.
 */
package addbrand

import databinding.ItemBrandsSelectionBinding

internal class ShowMoreViewHolder(
        val binding: ItemBrandsSelectionBinding,
        val listener: BrandSelectionListener?
) : BaseBrandViewHolder(binding.root) {
  companion object {
    const val viewType = 0
  }
}
