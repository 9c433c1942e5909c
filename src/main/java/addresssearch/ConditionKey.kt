package addresssearch

import kotlin.jvm.internal.FunctionAdapter
import z3.a_2.a_3

/**
 * Wraps [FalseProvider] as an [a_3]; two adapters are equal when they wrap the same function.
 */
class ConditionKey(predicate: FalseProvider) : a_3, FunctionAdapter
{
    // Typed loosely so equality and getFunctionDelegate can compare it with another adapter's
    // delegate; from FalseProvider it always yields false.
    val predicate: () -> Any = predicate

    override fun equals(other: Any?): Boolean
    {
        // Equal only to an object that is both an a_3 and a FunctionAdapter with the same
        // delegate; hashCode matches this.
        return when (other)
        {
            is a_3 -> when (other)
            {
                is FunctionAdapter -> predicate == other.getFunctionDelegate()
                else -> false
            }
            else -> false
        }
    }

    override fun hashCode(): Int = predicate.hashCode()

    override fun a(): Boolean
    {
        // Throws ClassCastException if the predicate returns a non-Boolean.
        return predicate() as Boolean
    }

    override fun getFunctionDelegate(): Function<*> = predicate
}
