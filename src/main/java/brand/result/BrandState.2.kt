package brand.result

/**
 * None of these states carries brands; each stands for a screen without content.
 */
internal sealed class BrandState {
    object Loading : BrandState()
    object Empty : BrandState()
    object Error : BrandState()
}
