// Stand-in for the measurement SDK's result receiver: keeps the bundle delivered.
package unnamed;

import android.os.Bundle;


public final class StateRegistry {
    public Bundle result;

    public void deliverResult(Bundle result) {
        this.result = result;
    }
}
