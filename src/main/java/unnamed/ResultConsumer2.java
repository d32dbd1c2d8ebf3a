/*
 * Dispatches one callback value to a handler chosen by branch, casting the owner and the data to
 * the types that branch expects. Unlisted branches pass through to DispatchingConsumer3 with
 * branch 8.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.io.File;
import java.util.ArrayList;

public final class ResultConsumer2 implements Callback2
{
    public final int branch;
    public final Object owner;

    public ResultConsumer2( int branch, Object owner )
    {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public final void accept( Object data )
    {
        // Pairing a branch with another owner type fails with ClassCastException.
        switch( branch )
        {
            case 0: ((PurchaseUpdateListener) owner).onComplete( ( Boolean ) data); break;
            case 1: ((PurchaseFragment.SearchFragmentListener) owner).onComplete( ( Purchase ) data); break;
            case 2: ((MediaFragmentListener) owner).onComplete( ( Purchase ) data); break;
            case 3: ((NewPointDialogFragment) owner).onPreviewStyle(( int[] ) data); break;
            case 4: ((DescriptionPointFragment) owner).onPhotoAvailable(( File ) data); break;
            default: new DispatchingConsumer3(8, owner).accept(data); break;
        }
    }
}
