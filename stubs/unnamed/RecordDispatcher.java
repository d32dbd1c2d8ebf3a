// Stand-in for a bundled dispatcher whose handler processes a record with its state (DeferredTask
// mode 1; no caller in this program creates that mode).
package unnamed;

public final class RecordDispatcher {
    public final Handler handler;

    public RecordDispatcher(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void ensureReady();

        void process(RecordInfo record, ConsumeState state);
    }
}
