package app.json;

/**
 * Implemented by types that put a derived value, of type T, into JSON instead of themselves.
 */
public interface JsonConvertible<T> {

  /**
   * Returns a value representing this object, ready for insertion into JSON.
   */
  T forJsonPut();
}
