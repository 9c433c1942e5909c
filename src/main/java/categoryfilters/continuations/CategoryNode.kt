package categoryfilters.continuations

class CategoryNode<T>(var value: T) {
    /** The node's filter, as the categories v1 sheet names it. */
    val node: T get() = value
    var parent: CategoryNode<T>? = null
    var children = arrayListOf<CategoryNode<T>>()
    /**
     * Renders the subtree recursively, e.g. "A {[B, C {[D] }] }".
     */
    override fun toString() = "$value".let {
        if (children.isNotEmpty()) {
            var text = "$it {"
            text += children.map { nested -> "$nested" }
            text += " }"
            text
        } else it
    }
}
