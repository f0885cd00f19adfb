/* Plays the Unity side: makes the plug-in and prints what each method gives. */
package com.dalnevio.getmemory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerExample {

    @Test
    public void run() {
        NativeMethod plugin = new NativeMethod();
        // "activity" is the service name that returns the ActivityManager, fetched the same way
        // the tests fetch it.
        Object manager = RuntimeEnvironment.getApplication().getSystemService("activity");
        // Nothing is asserted, so the run passes unless a call throws; the labels print PSS in kB,
        // RAM in bytes, and the byte table's length for a request of 8.
        System.out.printf("Plug-in: %s%nJava heap max, total, free, used: %d %d %d %d%nNative heap size, allocated, "
                + "free: %d %d %d%nPSS: %d kB%nRAM: %d B%nByte table: %d B%n", NativeMethod.GetPluginName(),
                plugin.GetMaxMemory(), plugin.GetTotalMemory(), plugin.GetFreeMemory(), plugin.GetUsedMemory(),
                plugin.GetNativeHeapSize(), plugin.GetNativeHeapAllocatedSize(), plugin.GetNativeHeapFreeSize(),
                plugin.GetMemoryInfoPss(manager), plugin.GetTotalMem(manager), plugin.GetByteTable(8).length);
    }
}
