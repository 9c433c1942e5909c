/*
 * Names the two brand screen variants, MY_BRANDS and ALL_BRANDS.
 */
package brandlist

enum class BrandScreenType {
    MY_BRANDS, ALL_BRANDS
}
