/*
 * Stores downloaded Lottie data in a "lottie_network_cache" folder under the app's cache
 * directory, naming files from a sanitized key and a CacheFileType. Writing always goes to a
 * ".temp" name first, and the returned file is the only handle to it.
 */
package app.network2;


import provider.CacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LottieFileCache {
  public final CacheDirProvider cacheDirProvider;

  public LottieFileCache(CacheProvider cacheProvider) {
    this.cacheDirProvider = cacheProvider;
  }

  // Temporary files get ".temp" in front of the extension.
  public static String cacheFileName(String str, CacheFileType cacheFileType, boolean z) {
    return new StringBuilder("lottie_cache_").append(str.replaceAll("\\W+", ""))
        .append(z ? new StringBuilder(".temp").append(cacheFileType.extension).toString() : cacheFileType.extension)
        .toString();
  }

  public final File cacheDir() {
    CacheProvider cacheProvider = (CacheProvider) this.cacheDirProvider;
    cacheProvider.getClass();
    File file = new File(cacheProvider.context.getCacheDir(), "lottie_network_cache");
    // A plain file occupying the folder's path is deleted first so the directory can be created in
    // its place.
    if (file.isFile()) {
      file.delete();
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * An existing file with the same temporary name is overwritten, because FileOutputStream
   * truncates it.
   */
  public final File writeTempFile(String str, InputStream inputStream, CacheFileType cacheFileType)
      throws IOException {
    File file = new File(cacheDir(), cacheFileName(str, cacheFileType, true));
    try {
      OutputStream fileOutputStream = new FileOutputStream(file);
      try {
        // The stream is copied in 1024-byte chunks until read returns -1, then flushed and closed
        // before the file is returned.
        byte[] bArr = new byte[1024];
        while (true) {
          int read = inputStream.read(bArr);
          if (read != -1) {
            fileOutputStream.write(bArr, 0, read);
          } else {
            fileOutputStream.flush();
            fileOutputStream.close();
            return file;
          }
        }
      } catch (Throwable th) {
        // On any read or write failure the output is closed and the error rethrown, leaving a
        // partly written temporary file.
        fileOutputStream.close();
        throw th;
      }
    } finally {
      // The input stream is closed on every path, so the caller must not use it after this call.
      inputStream.close();
    }
  }
}
