/*
 * Value mapper that builds arrays as JsonList and objects as JsonMap. For any nested array or
 * object it returns the registry's object adapter, so each level of a built tree is made of these
 * same JSON types.
 */
package app.serialization.adapters;

import app.serialization.json.JsonList;
import app.serialization.json.JsonMap;
import app.serialization.json.JsonValue;

public final class ObjectTypeAdapter<T> extends ValueMapper<T> {
  public ObjectTypeAdapter(TypeAdapterRegistry registry) {
    super(registry);
  }

  @Override
  public final void addElement(Object obj, Object obj2) {
    ((JsonList) obj).add(obj2);
  }

  @Override
  public final Object newList() {
    return new JsonList();
  }

  @Override
  public final Object newMap() {
    return new JsonMap();
  }

  @Override
  public final void putEntry(String str, Object obj, Object obj2) {
    ((JsonMap) obj).put(str, obj2);
  }

  @Override
  public final ValueMapper<JsonValue> startArray(String str) {
    return registry.objectAdapter;
  }

  @Override
  public final ValueMapper<JsonValue> startObject(String str) {
    return registry.objectAdapter;
  }
}
