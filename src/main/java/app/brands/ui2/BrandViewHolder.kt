/*
 * Holds a brand card binding together with the callback to run when that card is chosen.
 */
package app.brands.ui2

import binding.ImageCardBinding

class BrandViewHolder(
    val binding: ImageCardBinding,
    val onSelected: ((RecommendedBrandItem.Brand) -> Unit)?
) : BrandsViewHolder(binding.root)
