/*
 * Captures a generic type, either from the type argument of an anonymous subclass or from a given
 * Type, canonicalises it with Gson's internal helpers, and caches its raw class and hash; equality
 * compares canonical types, so both constructors yield equal tokens for the same type.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Representation of a generic type {@code T}, holding its canonical form and its raw type.
 */
public class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;


    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass with no type argument has a plain Class superclass; for example a bare new
        // TypeToken() sees Object here and throws.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Index 0 is the single type argument T of this class.
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Cached once, since type is final and hashCode only returns it.
        this.hash = type.hashCode();
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?>
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
