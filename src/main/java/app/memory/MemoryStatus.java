/*
 * Takes a one-time snapshot at construction. memoryInfo is filled from ActivityManager once and
 * never refreshed. processName is resolved by matching this process's pid against the running app
 * processes, falling back to the package name.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import app.util.Logger;

import java.util.List;

public final class MemoryStatus {
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final Context context;
    public final String processName;
    public final Runtime runtime;

    static {
        // Obtains the shared logger as soon as this class is loaded.
        Logger.getLogger();
    }

    public MemoryStatus(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        this.context = context;

        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(memoryInfo);

        String processNameLocal;
        int pid = android.os.Process.myPid();
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null. In that case, and also when no entry matches the
        // pid, the package name is used.
        if (runningAppProcesses != null) {
            processNameLocal = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appInfo : runningAppProcesses) {
                // The first entry with this pid wins, and the loop stops there.
                if (appInfo.pid == pid) {
                    processNameLocal = appInfo.processName;
                    break;
                }
            }

        } else {
            processNameLocal = context.getPackageName();
        }

        this.processName = processNameLocal;
    }
}
