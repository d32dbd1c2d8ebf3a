/*
 * Converts each ResponseParcel into a CountResult, mapping its status code through
 * CjkRanges.toStatus, and passes it to deliver.
 */
package unnamed;

public final class ResultSubscriber extends OnceCallback<CountProvider>
{
    public ResultSubscriber(final Callback<CountProvider> callback) {
        super(callback);
    }
    
    @Override
    public final void onReceive(final ResponseParcel response) {
        this.deliver(new CountResult(CjkRanges.toStatus(response.statusCode), response.payload));
    }
}
