/*
 * Models a brand entry as either a full brand record or a single data-less placeholder object.
 */
package app.brand

sealed class BrandEntity {
    object BrandPlaceholder : BrandEntity()

    data class Brand(
        val name: String,
        val brandInitials: String,
        val slug: String,
        val brandType: String,
        val imageUrl: String,
        val state: Int
    ) : BrandEntity()
}
