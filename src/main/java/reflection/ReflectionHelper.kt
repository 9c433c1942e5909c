package reflection

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Helper class to help with reflection calls.
 */
object ReflectionHelper {
    const val NONE = 0

    /**
     * Loads a class and returns the [Class].
     *
     * @param className The name of the class to load.
     * @return The loaded [Class].
     */
    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        // Once CrashShield holds a report for this class, every helper here returns null at once
        // instead of trying reflection again.
        if (app.crash.CrashShield.isReported(
                ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // A missing class is an expected miss and is not reported. Any other failure is
            // reported, which then turns off all helpers on later calls.
            Class.forName(className)
        } catch (_: ClassNotFoundException) {
            // The class is missing so just return null here.
            null
        } catch (t: Throwable) {
            app.crash.CrashShield.report(ReflectionHelper::class.java, t)
            null
        }
    }

    /**
     * Finds a [Method] with the given [name] and [args] for the given [Class].
     *
     * @param clazz The [Class] to look for the [Method] in.
     * @param name The name of the [Method] to look for.
     * @param args The parameter types of the [Method] to look for.
     * @return The found [Method] or `null`.
     */
    @JvmStatic
    fun findDeclaredMethod(
        clazz: Class<*>,
        name: String,
        vararg args: Class<*>
    ): Method? {
        if (app.crash.CrashShield.isReported(
                ReflectionHelper::class.java)) {
            return null
        }
        try {
            // getDeclaredMethod finds methods of any visibility declared on clazz itself, but not
            // inherited ones. findMethod covers the inherited public case.
            return clazz.getDeclaredMethod(name, *args)
        } catch (_: NoSuchMethodException) {
            // No such method; return null
        } catch (exception: Throwable) {
            // Make sure we handle all other exceptions
            app.crash.CrashShield.report(ReflectionHelper::class.java, exception)
        }

        return null
    }

    /**
     * Finds an accessible [Method] with the given [name] and [paramTypes] for the given [Class].
     *
     * @param clazz The [Class] to look for the [Method] in.
     * @param name The name of the [Method] to look for.
     * @param paramTypes The parameter types of the [Method] to look for.
     * @return The found [Method] or `null`.
     */
    @JvmStatic
    fun findMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? {
        if (app.crash.CrashShield.isReported(
                ReflectionHelper::class.java)) {
            return null
        }
        try {
            // getMethod searches only public methods, including those inherited from supertypes.
            return clazz.getMethod(name, *paramTypes)
        } catch (_: NoSuchMethodException) {
            // No such method; return null
        } catch (exception: Throwable) {
            // Make sure we handle all exceptions
            app.crash.CrashShield.report(ReflectionHelper::class.java, exception)
        }

        return null
    }

    /**
     * Invokes a method on an object and/or class with the given arguments.
     *
     * @param clazz The [Class] for the [method] to invoke.
     * @param obj The object to invoke the method on.
     * @param method The [Method] to invoke.
     * @param args Any arguments to pass into the [method].
     * @return The return value or null.
     */
    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        obj: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (app.crash.CrashShield.isReported(
                ReflectionHelper::class.java)) {
            return null
        }

        // clazz.cast throws ClassCastException if obj is not an instance of clazz; that falls
        // through to the Throwable branch and is reported. A null obj is passed through as is, as
        // needed for static methods.
        return try {
            // Cast obj to target class type
            val castObj = obj?.let { clazz.cast(it) }
            // Invoke the method.
            method.invoke(castObj, *args)
        } catch (exception: IllegalAccessException) {
            // Access and target failures return null without a report, so the caller cannot tell
            // them apart from a method that returned null.
            null
        } catch (exception: InvocationTargetException) {
            null
        } catch (exception: Throwable) {
            // Make sure we handle all exceptions
            app.crash.CrashShield.report(ReflectionHelper::class.java, exception)
            null
        }
    }
}
