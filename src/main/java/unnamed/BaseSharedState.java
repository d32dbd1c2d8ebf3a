package unnamed;

public abstract class BaseSharedState extends GeneratedMessage implements SharedStateHolder {

    public MessageFieldSet extensions;

    public BaseSharedState() {
        // reading the static field initializes FieldSet; construction itself always fails
        int size = MessageFieldSet.ZERO;
        throw null;
    }
}
