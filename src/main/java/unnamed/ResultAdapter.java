/*
 * Binds MessageBuilderBase to ResultMessage, starting from its default instance, and adds nothing
 * else.
 */
package unnamed;

public final class ResultAdapter extends MessageBuilderBase<ResultMessage, ResultAdapter> {
    public ResultAdapter() {
        super(ResultMessage.getDefaultInstance());
    }
}
