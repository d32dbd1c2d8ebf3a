/*
 * Adapts a failure callback and a success callback onto one Callback2. An error passes -1 and a
 * success passes null; neither the Throwable nor the Boolean value is forwarded.
 */
package unnamed;

public final class ObserverAdapter implements Consumer, OnSuccessListener {

    public final Callback2 consumer;

    @Override
    public final void accept(final Object o) {
        final Throwable error = (Throwable)o;
        this.consumer.accept(-1);
    }

    @Override
    public final void onSuccess(final Object o) {
        final Boolean result = (Boolean)o;
        final int flags = FileCreator.NO_FLAGS;
        this.consumer.accept(null);
    }

    public ObserverAdapter(final Callback2 consumer) {
        this.consumer = consumer;
    }
}
