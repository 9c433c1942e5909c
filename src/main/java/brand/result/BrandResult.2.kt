package brand.result

/**
 * Loading and Failure carry no data; only Success holds a brand list.
 */
internal sealed class BrandResult {
    object Loading : BrandResult()
    object Failure : BrandResult()

    data class Success(
        val brands: List<BrandResponse>,
    ) : BrandResult()
}
