/*
 * Supplies the libcore.io.Memory Class object; the static block touches that class at
 * initialisation, and mode is always 0.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int mode;

    static {
        mode = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class<?> getMemoryClass() {
        return Memory.class;
    }
}
