/*
 * Chooses one accessor once, at class load: the pre-Java-9 one when JavaVersion.a is below 9, else
 * the Java 9 one.
 */
package util.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
  public static final ReflectionAccessor instance = JavaVersion.a < 9
          ? new ReflectionAccessorPreJava9() : new ReflectionAccessorJava9();

  public abstract void makeAccessible(AccessibleObject ao);
}
