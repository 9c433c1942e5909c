package focus

import com.dalterel.lystapp.R

/**
 * Attribute arrays for obtainStyledAttributes. The rest of the first-commit object (focus state
 * transitions, the 571-bit field arithmetic, the DNS lookup) waits, unchanged, in FocusUtilsRest.kt.
 */
object FocusUtils {

    /**
     * When one of these arrays is passed to obtainStyledAttributes, each value is read from the
     * TypedArray at its position here, so the order matters.
     */
    @JvmField
    val titleAttrs = intArrayOf(R.attr.title)
    @JvmField
    val indexBarAttrs = intArrayOf(
        R.attr.indexDisabledTextColor,
        R.attr.indexEnabledTextColor,
        R.attr.setIndexBarColor,
        R.attr.setIndexBarColorRes,
        R.attr.setIndexBarCornerRadius,
        R.attr.setIndexBarHighlightTextColor,
        R.attr.setIndexBarHighlightTextColorRes,
        R.attr.setIndexBarStrokeColor,
        R.attr.setIndexBarStrokeWidth,
        R.attr.setIndexBarTransparentValue,
        R.attr.setIndexTextSize,
        R.attr.setIndexbarMargin,
        R.attr.setIndexbarWidth,
        R.attr.setPreviewColor,
        R.attr.setPreviewPadding,
        R.attr.setPreviewTextColor,
        R.attr.setPreviewTextSize,
        R.attr.setPreviewTransparentValue
    )
    @JvmField
    val textInputAttrs = intArrayOf(
        android.R.attr.hint,
        android.R.attr.inputType,
        R.attr.boxBackgroundColor,
        R.attr.editTextTextAppearance,
        R.attr.endIconDrawable,
        R.attr.endIconTint,
        R.attr.errorBoxBackgroundColor,
        R.attr.expandedHintEnabled,
        R.attr.helperText,
        R.attr.hintTextAppearance,
    )
    @JvmField
    val titleOnlyAttrs = intArrayOf(R.attr.title)
    @JvmField
    val productItemAttrs = intArrayOf(
        R.attr.createdLabel,
        R.attr.image,
        R.attr.price,
        R.attr.salePrice,
        R.attr.salesPriceVisible,
        R.attr.seenIcon,
        R.attr.title,
    )
    @JvmField
    val productBannerAttrs = intArrayOf(
        R.attr.createdLabel,
        R.attr.image,
        R.attr.infoBanner,
        R.attr.price,
        R.attr.salePrice,
        R.attr.salesPriceVisible,
        R.attr.title,
    )
    @JvmField
    val productDetailAttrs = intArrayOf(
        R.attr.description,
        R.attr.discount,
        R.attr.image,
        R.attr.infoBanner,
        R.attr.isFreeShipping,
        R.attr.isPinned,
        R.attr.price,
        R.attr.salePrice,
        R.attr.salesPriceVisible,
        R.attr.title,
    )
    @JvmField
    val textFieldAttrs = intArrayOf(
        android.R.attr.text,
        R.attr.hint,
        R.attr.isPlaceholder
    )
    @JvmField
    val matchingProductAttrs = intArrayOf(
        R.attr.containsMatchingProduct,
        R.attr.title,
    )
    @JvmField
    val deepLinkAttrs = intArrayOf(
        android.R.attr.name,
        R.attr.action,
        R.attr.data,
        R.attr.dataPattern,
        R.attr.targetPackage
    )
    @JvmField
    val navGraphAttrs = intArrayOf(R.attr.navGraph)
    @JvmField
    val graphAttrs = intArrayOf(R.attr.graph)
}
