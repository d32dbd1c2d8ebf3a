// Stand-in for Play services' ClientSettings: the account and scopes a client works for, and the calling package.
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public class ClientConfig {
    public final Account account;
    public final Set<Scope> scopes;
    public final String packageName;

    public ClientConfig(Account account, Set<Scope> scopes, String packageName) {
        this.account = account;
        this.scopes = scopes;
        this.packageName = packageName;
    }

    public ClientConfig() { this(null, Collections.emptySet(), null); }
}
