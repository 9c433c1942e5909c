/*
 * Callback contract for reacting to a chosen brand screen type or to a retry request.
 */
package allbrands

import brandlist.BrandScreenType

interface BrandListener {

    fun onBrandSelected(type: BrandScreenType)

    fun onRetry()
}
