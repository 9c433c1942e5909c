package app.support.checks

/**
 * Equality and hashing follow the wrapped class, so equal classes compare equal.
 */
class ClassWrapper(@JvmField val jClass: Class<*>) : fw.d_2 {
    override fun e(): Class<*> = jClass

    override fun equals(other: Any?) = other is ClassWrapper && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
