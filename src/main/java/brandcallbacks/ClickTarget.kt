package brandcallbacks

/** A designer row's follow button target; MultiplexClickListener (kind 6) reads [fragment] as the AllBrandsFragment. */
class ClickTarget(@JvmField val fragment: Any, @JvmField val kind: Int)
