// Stands in for protobuf's ListFieldSchema as the full (LazyStringList-aware) schema extends it: list fields of a message at a field offset.
package unnamed;

import java.util.List;

public abstract class ListSchemaBase {
    public abstract List mutableListAt(long offset, Object message);

    public abstract void mergeLists(long offset, Object to, Object from);

    public abstract void makeImmutable(long offset, Object message);
}
