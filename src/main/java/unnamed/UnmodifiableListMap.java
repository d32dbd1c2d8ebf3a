/*
 * Before freezing the field map, wraps the list value of each repeated field in an unmodifiable
 * view, covering both the array entries and the overflow entries. It then lets the superclass mark
 * the map immutable. The isImmutable guard makes repeated calls skip the wrapping.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 Явно гарантирует неизменность внутренних структур списка полей.
 */
public final class UnmodifiableListMap extends FieldMap {

  public UnmodifiableListMap(int arraySize) {
    super(arraySize);
  }

  @Override
  public void makeImmutable() {

    if (!isImmutable) {

      // Only the first getNumArrayEntries() entries of entryList are visited.
      for (int i = 0; i < getNumArrayEntries(); i++) {
        final Map.Entry<FieldDescriptor, Object> entry = entryList.get(i);
        final FieldDescriptor fieldDescription = entry.getKey();
        if (fieldDescription.isRepeated()) {
          final List<?> value = (List<?>) entry.getValue();
          entry.setValue(Collections.unmodifiableList(value));
        }
      }

      // When there are no overflow entries, an empty map's entry set is iterated, so the loop does
      // nothing.
      for (final Map.Entry<FieldDescriptor, Object> entry : overflowEntries.isEmpty() ?
          Collections.<FieldDescriptor, Object>emptyMap().entrySet() : overflowEntries.entrySet()) {
        final FieldDescriptor fieldDescription = entry.getKey();
        if (fieldDescription.isRepeated()) {
          final List<?> value = (List<?>) entry.getValue();
          entry.setValue(Collections.unmodifiableList(value));
        }
      }
    }

    // Runs even when the map is already immutable, outside the guard.
    super.makeImmutable();
  }
}
