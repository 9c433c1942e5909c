package description

/** Told when the product description is opened or closed. */
fun interface ExpandListener {
    fun onDescriptionClicked()
}
