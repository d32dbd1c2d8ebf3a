package unnamed;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Collects values that are applied to a target object later. Values are kept per key, in the
 * order in which they were added.
 */
public final class PendingValues {

  /**
   * Values added for one key, together with the type that all of them share.
   */
  public static final class ValueList {
    public final Class<?> type;
    public final ArrayList<Object> values = new ArrayList<>();

    public ValueList(Class<?> type) {
      this.type = type;
    }
  }

  /** An instance of the class for which these values are intended. */
  public final Object target;

  /** Pending values keyed by map key; applied when the target is a Map. */
  public final CompactMap<Object, ValueList> mapValues = new CompactMap<>();

  /** Pending values keyed by field. */
  public final CompactMap<Field, ValueList> fieldValues = new CompactMap<>();

  /**
   * Constructs a new instance of the collection.
   *
   * @param target - an instance of the class for which these values are intended
   */
  public PendingValues(Object target) {
    this.target = target;
  }

  /**
   * Applies all values collected by this instance to the target.
   */
  public void applyValues() {
    // Map entries go in before fields. When mapValues holds anything, the target must be a Map, or
    // the cast throws ClassCastException.
    for (Map.Entry<Object, ValueList> each : mapValues.new EntrySet()) {
      ValueList value = each.getValue();
      ((Map) target).put(each.getKey(), ValueConverter.convert(value.values, value.type));
    }
    for (Map.Entry<Field, ValueList> each : fieldValues.new EntrySet()) {
      ValueList value = each.getValue();
      FieldAccess.set(each.getKey(), target, ValueConverter.convert(value.values, value.type));
    }
  }

  /**
   * Adds a value to this collection and associates it with the given field.
   *
   * @param field - a field that was modified
   * @param type - type of the value; must match the type of values already added for the field
   * @param value - the new value of the field
   */
  public void addValue(Field field, Class type, Serializable value) {
    // The first value added for a field creates its list and fixes the list's type.
    ValueList values = fieldValues.get(field);
    if (values == null) {
      values = new ValueList(type);
      fieldValues.put(field, values);
    }
    // Later values must pass the same Class object as the first one. This is an identity check, so
    // a subtype or supertype does not match.
    Checks.checkArgument(type == values.type);
    values.values.add(value);
  }
}
