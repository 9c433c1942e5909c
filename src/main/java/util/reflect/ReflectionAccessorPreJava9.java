/*
 * Grants access by calling setAccessible(true) directly on the given member.
 */
package util.reflect;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessorPreJava9 extends ReflectionAccessor {

    @Override
    public final void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
