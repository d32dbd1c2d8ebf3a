// Stand-in for google-api-client's GoogleAccountCredential: the context, OAuth scope and chosen account; it fetches no token.
package unnamed;

import android.content.Context;

public final class AccountCredential {
    public final Context context;
    public final String scope;
    public String selectedAccountName;

    public AccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }
}
