/*
 * Deprecated single-method callback receiving a non-null CallbackResult.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public interface ResultCallback2
{
    void onResult( @RecentlyNonNull CallbackResult result );
}
