/*
 * Hands a stored result to a consumer when run; AsyncResultTask posts one to deliver its result on
 * the Handler's thread.
 */
package unnamed;

public final class ResultDelivery implements Runnable {
    public final Consumer2 consumer;
    public final Object result;

    public ResultDelivery(Consumer2 consumer, Object result) {
        this.consumer = consumer;
        this.result = result;
    }

    public final void run() {
        this.consumer.accept(this.result);
    }
}
