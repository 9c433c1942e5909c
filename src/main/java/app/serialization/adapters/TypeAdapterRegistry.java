/*
 * Registry of value mappers keyed by Java class, filled once in the constructor: Date, each
 * primitive array type and its boxed counterpart, and the four JSON value classes. It also owns
 * the single object adapter and map adapter; those adapters return this registry's instances for
 * nested arrays and objects, so both point back here.
 */
package app.serialization.adapters;

import app.serialization.json.JsonList;
import app.serialization.json.JsonMap;
import app.serialization.json.JsonNode;
import app.serialization.json.JsonValue;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeAdapterRegistry {
  public ObjectTypeAdapter objectAdapter;

  public MapTypeAdapter mapAdapter;

  /**
   * Concurrent map, so the table can be read from several threads.
   */
  public ConcurrentHashMap concurrentHashMap;

  public TypeAdapterRegistry() {
    this.concurrentHashMap = new ConcurrentHashMap(100);
    concurrentHashMap.put(Date.class, TypeMappers.DATE);
    concurrentHashMap.put(int[].class, ArrayMappers.INT_ARRAY);
    concurrentHashMap.put(Integer[].class, ArrayMappers.BOXED_INT_ARRAY);
    // Short arrays, primitive and boxed, reuse the int-array mappers.
    concurrentHashMap.put(short[].class, ArrayMappers.INT_ARRAY);
    concurrentHashMap.put(Short[].class, ArrayMappers.BOXED_INT_ARRAY);
    concurrentHashMap.put(long[].class, ArrayMappers.LONG_ARRAY);
    concurrentHashMap.put(Long[].class, ArrayMappers.BOXED_LONG_ARRAY);
    concurrentHashMap.put(byte[].class, ArrayMappers.BYTE_ARRAY);
    concurrentHashMap.put(Byte[].class, ArrayMappers.BOXED_BYTE_ARRAY);
    concurrentHashMap.put(char[].class, ArrayMappers.CHAR_ARRAY);
    concurrentHashMap.put(Character[].class, ArrayMappers.BOXED_CHAR_ARRAY);
    concurrentHashMap.put(float[].class, ArrayMappers.FLOAT_ARRAY);
    concurrentHashMap.put(Float[].class, ArrayMappers.BOXED_FLOAT_ARRAY);
    concurrentHashMap.put(double[].class, ArrayMappers.DOUBLE_ARRAY);
    concurrentHashMap.put(Double[].class, ArrayMappers.BOXED_DOUBLE_ARRAY);
    concurrentHashMap.put(boolean[].class, ArrayMappers.BOOLEAN_ARRAY);
    concurrentHashMap.put(Boolean[].class, ArrayMappers.BOXED_BOOLEAN_ARRAY);
    // Built after the array entries; the four JSON classes below all map to this one object
    // adapter instance, while the map adapter is kept only in its field, not in the table.
    this.objectAdapter = new ObjectTypeAdapter<>(this);
    this.mapAdapter = new MapTypeAdapter(this);
    concurrentHashMap.put(JsonValue.class, this.objectAdapter);
    concurrentHashMap.put(JsonNode.class, this.objectAdapter);
    concurrentHashMap.put(JsonList.class, this.objectAdapter);
    concurrentHashMap.put(JsonMap.class, this.objectAdapter);
  }
}
