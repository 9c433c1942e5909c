package app.designer

/** Told when the designer's name on the product details is tapped. */
fun interface BrandNameClickListener {
    fun onClickedShopMoreFromDesigner2()
}
