package app.device

/** A range as its two bounds, lower first, e.g. (50, 400) gives ["50", "400"]. */
fun formatRange(from: Any, to: Any): List<String> = listOf(from.toString(), to.toString())
