// Stand-in for the Play services binder interface AbstractFlagged implements.
package unnamed;

import android.os.IInterface;

public interface FlaggedInterface extends IInterface {}
