/*
 * Reports memory figures for the current process and device: Java heap sizes from Runtime, native
 * heap sizes from Debug, and device RAM and process PSS from a caller-supplied ActivityManager
 * passed as Object; methods share no state.
 */
package com.dalnevio.getmemory;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Debug;

public class NativeMethod extends Activity {

    public byte[] GetByteTable(int size) {
        return new byte[size];
    }

    public long GetFreeMemory(){
        return Runtime.getRuntime().freeMemory();
    }

    public static String GetPluginName() {
         return "GetMemory(Android)";
    }

    public long GetMaxMemory(){
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * The argument is cast, so an object of another type throws ClassCastException; only this
     * process id is queried, and its total PSS, in kilobytes, is summed.
     */
    public long GetMemoryInfoPss( final Object activityManager) {
        ActivityManager actManager = (ActivityManager) activityManager;
        int[] pids = new int[]{android.os.Process.myPid()};
        Debug.MemoryInfo[] memoryInfo = actManager.getProcessMemoryInfo(pids);

        long totalPss = 0;
        for (Debug.MemoryInfo pidMemoryInfo: memoryInfo) {
            totalPss += pidMemoryInfo.getTotalPss();
        }
        return  totalPss;
    }

    public long GetNativeHeapAllocatedSize(){
        return Debug.getNativeHeapAllocatedSize();
    }

    public long GetNativeHeapFreeSize(){
        return Debug.getNativeHeapFreeSize();
    }

    public long GetNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public long GetTotalMem(final Object activityManager) {
        ActivityManager actManager = (ActivityManager) activityManager;
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);

        return memInfo.totalMem;
    }

    public long GetTotalMemory(){
        return Runtime.getRuntime().totalMemory();
    }

    public long GetUsedMemory(){
        Runtime runtime = Runtime.getRuntime();
        // Heap in use is reserved minus unused, e.g. a 64 MB total with 20 MB free gives 44 MB, in
        // bytes.
        return runtime.totalMemory() - runtime.freeMemory();
    }
}
