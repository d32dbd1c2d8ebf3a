package unnamed;

import android.content.Context;

/** The groups lists' loaders' base. */
public abstract class BaseLoader extends DataRequest {
    public BaseLoader(Context context) {
        super(context);
    }
}
