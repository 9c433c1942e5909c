/*
 * Carries the brand name, product name and pin state that the collector binds into the product
 * info view.
 */
package app.productdetails2

import android.support.v4.media.b_2

public data class ProductInfoUiSection(
  public val brandName: String,
  public val productName: String,
  public val isPinned: Boolean,
) : b_2(0)
