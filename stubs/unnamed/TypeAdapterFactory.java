// Stands in for Gson's TypeAdapterFactory: gives an adapter for the types it handles, null for others.
package unnamed;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(GsonContext gson, TypeToken<T> type);
}
