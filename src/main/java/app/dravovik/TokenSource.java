/*
 * Declares four operations of a token source, each marked KeepForSdk: clearing, fetching as a
 * Task, reading directly and refreshing.
 */
package app.dravovik;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

@KeepForSdk
public interface TokenSource {
    @KeepForSdk
    void clear();

    @KeepForSdk
    Task<String> fetchTokenTask();

    @KeepForSdk
    String getToken();

    @KeepForSdk
    void refresh() throws IOException;
}
