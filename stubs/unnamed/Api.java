// Stand-in for Play services' Api: a named API with its client builder and key; its options, key and client types.
package unnamed;

public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {}

    public static final class ClientKey<C> {}

    /** A connected API client. */
    public interface Client {
        void disconnect(String reason);

        void getRemoteService(AccountAccessor accessor, java.util.Set<com.google.android.gms.common.api.Scope> scopes);
    }

    public final String name;
    public final Object builder;
    public final ClientKey<?> key;

    public Api(String name, Object builder, ClientKey<?> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
