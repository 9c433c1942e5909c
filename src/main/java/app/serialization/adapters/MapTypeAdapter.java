/*
 * Value mapper that builds arrays as JsonList and objects as insertion-ordered LinkedHashMap. For
 * any nested array or object it returns the registry's map adapter, so each level of the tree
 * keeps this same shape.
 */
package app.serialization.adapters;

import app.serialization.json.JsonList;
import app.serialization.json.JsonValue;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapTypeAdapter extends ValueMapper<JsonValue> {
  public MapTypeAdapter(TypeAdapterRegistry registry) {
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
    return new LinkedHashMap();
  }

  @Override
  public final void putEntry(String str, Object obj, Object obj2) {
    ((Map) obj).put(str, obj2);
  }

  @Override
  public final ValueMapper<JsonValue> startArray(String str) {
    return registry.mapAdapter;
  }

  @Override
  public final ValueMapper<JsonValue> startObject(String str) {
    return registry.mapAdapter;
  }
}
