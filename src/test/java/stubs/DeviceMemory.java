/* Stands in for the device: gives this machine's memory figures, read from /proc. */
package stubs;

import android.app.ActivityManager;
import android.os.Debug;
import java.nio.file.Files;
import java.nio.file.Path;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow; while it is active, its methods replace ActivityManager's own.
 */
@Implements(ActivityManager.class)
public class DeviceMemory {

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) throws Exception {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        // One entry is returned whatever pids holds, carrying this process's Pss (in kB) in
        // otherPss.
        info.otherPss = (int) kilobytes("/proc/self/smaps_rollup", "Pss:");
        return new Debug.MemoryInfo[] {info};
    }

    @Implementation
    protected void getMemoryInfo(ActivityManager.MemoryInfo outInfo) throws Exception {
        // MemTotal is in kB, so multiplying by 1024 gives bytes.
        outInfo.totalMem = kilobytes("/proc/meminfo", "MemTotal:") * 1024;
    }

    private static long kilobytes(String file, String label) throws Exception {
        String line = Files.readAllLines(Path.of(file)).stream().filter(l -> l.startsWith(label)).findFirst().get();
        // Every non-digit is stripped, so "MemTotal:  16318464 kB" gives 16318464; get() throws if
        // no line starts with the label.
        return Long.parseLong(line.replaceAll("\\D", ""));
    }
}
