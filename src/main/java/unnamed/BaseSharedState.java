package unnamed;

public abstract class BaseSharedState extends GeneratedMessage implements SharedStateHolder {

    public FieldSet sharedState;

    public BaseSharedState() {
        // reading the static field initializes FieldSet; construction itself always fails
        int size = FieldSet.DEFAULT_SIZE;
        throw null;
    }
}
