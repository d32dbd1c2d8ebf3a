/*
 * Exposes one shared ClientOptionsBuilder, created when the class loads along with a
 * ConnectionBuilder and "profile" and "email" Scope objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

final public class AuthScopes {
    final static public ClientOptionsBuilder clientOptions = new ClientOptionsBuilder();
    
    static {
        new ConnectionBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
