package app.network2;

/**
 * Cache file kinds with their extensions; toString yields the extension so it concatenates
 * straight into file names.
 */
public enum CacheFileType {
  JSON(".json"),
  ZIP(".zip");
  
  public final String extension;

  CacheFileType(String str) {
    this.extension = str;
  }

  @Override
  public final String toString() {
    return this.extension;
  }
}
