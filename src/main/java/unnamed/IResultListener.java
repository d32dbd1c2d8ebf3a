/*
 * Binder interface through which a ResultData result is delivered to a listener.
 */
package unnamed;

import android.os.IInterface;

public interface IResultListener extends IInterface {
    void notifyResult(ResultData res);
}
