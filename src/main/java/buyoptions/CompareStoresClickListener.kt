package buyoptions

/** Told when the buy options section's compare-stores button is tapped. */
fun interface CompareStoresClickListener {
    fun onClick()
}
