/*
 * Holds a "more like this" row binding and the callback that receives the category and position.
 */
package app.brands.ui2

import app.binding3.MaterialRowBinding

class MoreLikeThisViewHolder(
    val binding: MaterialRowBinding,
    val onClick: ((String, Int) -> Unit)?
) : BrandsViewHolder(binding.root)
