/*
 * Holds a separator row's text binding and an optional BrandSelectionListener, declaring viewType
 * 0.
 */
package addbrand

import app.ui.binding.AnimatedTextBinding

internal class SeparatorViewHolder(
        val binding: AnimatedTextBinding,
        val listener: BrandSelectionListener?
) : BaseBrandViewHolder(binding.root) {
  companion object {
    const val viewType = 0
  }
}
