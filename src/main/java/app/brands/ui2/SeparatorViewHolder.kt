/*
 * Holds the binding of a separator row, whose view the adapter hides at position zero.
 */
package app.brands.ui2

import binding.SwitchableBinding

class SeparatorViewHolder(val binding: SwitchableBinding) : BrandsViewHolder(binding.root)
