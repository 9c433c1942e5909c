package app.ugl

/**
 * Outcome of adding a product to, or removing it from, a list. Neither case carries data; I/O
 * errors are reported as Failure too.
 */
sealed class ProductUpdateResult {
    object Success : ProductUpdateResult()
    object Failure : ProductUpdateResult()
}
