/*
 * Tests the memory plug-in under Robolectric; each test calls NativeMethod directly and checks its
 * figures against one another rather than against fixed sizes.
 */
package com.dalnevio.getmemory;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeMethodTest {
    private final NativeMethod plugin = new NativeMethod();

    @Test
    public void pluginName() {
        assertEquals("GetMemory(Android)", NativeMethod.GetPluginName());
    }

    @Test
    public void heapFigures() {
        long used = plugin.GetUsedMemory();
        assertTrue(plugin.GetMaxMemory() >= plugin.GetTotalMemory());
        // The used figure is read before the total, so the total must stay above it.
        assertTrue(plugin.GetTotalMemory() > used);
        assertTrue(plugin.GetFreeMemory() > 0);
        assertTrue(plugin.GetNativeHeapAllocatedSize() > 0);
        assertTrue(plugin.GetNativeHeapSize() >= plugin.GetNativeHeapFreeSize());
    }

    @Test
    public void byteTable() {
        assertEquals(16, plugin.GetByteTable(16).length);
        // The plug-in must pass the size straight to an array allocation, with no check of its
        // own.
        assertThrows(NegativeArraySizeException.class, () -> plugin.GetByteTable(-1));
    }

    @Test
    public void pssAndDeviceRam() {
        Object manager = RuntimeEnvironment.getApplication().getSystemService("activity");
        long pss = plugin.GetMemoryInfoPss(manager);
        assertTrue(pss > 0);
        // Multiplying by 1024 treats PSS as kilobytes and RAM as bytes; for example, a PSS of
        // 50000 needs a total above 51,200,000.
        assertTrue(plugin.GetTotalMem(manager) > pss * 1024);
    }
}
