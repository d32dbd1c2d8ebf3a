package unnamed;

public final class ResultHandler implements Consumer2 {
   public final ResultListener handler;
   public ResultHandler(ResultListener handler) {
      this.handler = handler;
   }


   @Override
   public final void accept(Object value) {
      // A value that is not a ConnectionStatus throws ClassCastException.
      ConnectionStatus result = (ConnectionStatus)value;
      handler.onResult(result);
   }
}
