package unnamed;

public final class ResultAdapter extends MessageDefaultFactory<ResultMessage, ResultAdapter> {
    public ResultAdapter() {
        // Seeds the base factory with the shared default ResultMessage instance.
        super(ResultMessage.getDefaultInstance());
    }
}
