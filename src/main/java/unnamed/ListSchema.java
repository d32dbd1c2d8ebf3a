/*
 * Base for strategies that make a list field mutable or merge two messages' list fields, addressed
 * by a field offset; also holds one shared instance of each implementation.
 */
package unnamed;

public abstract class ListSchema {
    public static final UnsafeListSchema UNSAFE_SCHEMA = new UnsafeListSchema();
    public static final SafeListSchema SAFE_SCHEMA = new SafeListSchema();

    public abstract void mergeLists(long offset, Object to, Object from);

    public abstract void mutableListAt(long offset, Object message);
}
