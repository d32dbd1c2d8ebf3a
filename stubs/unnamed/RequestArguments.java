// Stand-in for the arguments of a built request.
package unnamed;

import android.os.Bundle;


public final class RequestArguments {
    public final Bundle values = new Bundle();
}
