package app.callback

/** Told when the size row of the product details is tapped. */
fun interface SizeSelectionListener {
    fun onSizeClicked()
}
