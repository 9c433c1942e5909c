/*
 * Singleton no-argument function that always returns false, boxed as Any.
 */
package addresssearch

import kotlin.jvm.internal.Lambda

object FalseProvider : Lambda<Any>(0), () -> Any
{
    override fun invoke(): Any = false
}
