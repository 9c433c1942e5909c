/*
 * Wraps a Java class as a Kotlin declaration container without full reflection: asking for members
 * throws, while equality, hashing and text follow the wrapped class.
 */
package app.support.checks

class ClassWrapper(override val jClass: Class<*>) : kotlin.jvm.internal.ClassBasedDeclarationContainer {
    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw kotlin.jvm.KotlinReflectionNotSupportedError()

    override fun equals(other: Any?) = other is ClassWrapper && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
