/*
 * An abstract API call that targets WearMessageSender.API when kind is 1 and WearApi.API
 * otherwise; a casts each result to StatusProvider and passes it to f for every kind.
 */
package unnamed;

public abstract class SingleResultCallback extends com.google.android.gms.common.api.internal.a {

    public final int kind;

    public SingleResultCallback(ApiClientHolder apiClientHolder, int kind) {
        super(kind != 1 ? WearApi.API : WearMessageSender.API, apiClientHolder);
        this.kind = kind;
    }

    @Override
    public final void a(Object result) {
        switch (this.kind) {
            case 0:
                this.f((StatusProvider) result);
                return;
            default:
                this.f((StatusProvider) result);
                return;
        }
    }
}
