/*
 * Finds the current process name from the first line of /proc/<pid>/cmdline, caching the pid and
 * the result in static fields. A successful read is returned on later calls, while a failed read
 * leaves the cache null, so the next call tries again.
 */
package unnamed;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 获取进程名称的工具类
 */
public final class ProcessNameUtil {

    public static String cachedProcessName = null;

    public static int cachedPid = 0;

    /**
     * 获取进程名称
     */
    public static String getProcessName() {
        if (cachedProcessName == null) {
            if (cachedPid == 0) {
                // The pid is fetched only once. A non-positive pid skips the read and leaves the
                // name null.
                cachedPid = android.os.Process.myPid();
            }
            BufferedReader bufferedReader = null;
            String processName = null;
            if (cachedPid > 0) {
                try {
                    StringBuilder sb = new StringBuilder(25);
                    sb.append("/proc/");
                    sb.append(cachedPid);
                    sb.append("/cmdline");
                    String sb2 = sb.toString();
                    // Disk reads are allowed only while the reader is opened, and the previous
                    // thread policy is restored even if opening fails.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(sb2));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    String readLine = bufferedReader.readLine();
                    Checks.checkNotNull(readLine);
                    processName = readLine.trim();
                } catch (IOException unused) {
                } finally {
                    CjkRanges.closeQuietly(bufferedReader);
                }
            }
            cachedProcessName = processName;
        }
        return cachedProcessName;
    }
}
