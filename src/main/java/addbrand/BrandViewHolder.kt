/*
 * Wraps a ContainerBinding and hands its root to the sealed base holder.
 */
package addbrand

import app.ui.bindings.ContainerBinding

internal class BrandViewHolder(val binding: ContainerBinding) : BaseBrandViewHolder(binding.root)
