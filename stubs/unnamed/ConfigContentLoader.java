// Stand-in for Phenotype's configuration content loader: the resolver and the provider uri whose key/value rows
// ResultHolder2.readCursorMap reads (datatransport's CursorSource had been given its name).
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class ConfigContentLoader {
    public final ContentResolver database;
    public final Uri table;

    public ConfigContentLoader(ContentResolver resolver, Uri uri) {
        this.database = resolver;
        this.table = uri;
    }
}
