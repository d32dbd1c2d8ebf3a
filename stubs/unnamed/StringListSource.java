// Stands in for protobuf's LazyStringList: a string list that can give a read-only view and its raw elements.
package unnamed;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface StringListSource extends List {
    StringListSource asView();

    List<?> rawList();
}
