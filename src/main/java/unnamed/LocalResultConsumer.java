package unnamed;

/** Kind 3: the offline count goes to the caller's consumer. */
public final class LocalResultConsumer implements Consumer<Object> {
    public final Consumer consumer;
    public final int kind;

    public LocalResultConsumer(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void accept(Object counts) {
        consumer.accept(counts);
    }
}
