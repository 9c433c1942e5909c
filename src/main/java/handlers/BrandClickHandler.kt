package handlers

/** A designer row's tap as the designers A to Z hand it to its rows; fragments.ClickListener reads [target] as the AllBrandsFragment. */
class BrandClickHandler(@JvmField val target: Any)
