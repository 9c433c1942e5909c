package app.ugl.feed

/**
 * Outcome of updateProduct; NotUpdatedProduct is returned whenever the repository reports
 * Failure.
 */
sealed class UpdateUglProductResult {
    object NotUpdatedProduct : UpdateUglProductResult()
    object UpdatedProduct : UpdateUglProductResult()
}
