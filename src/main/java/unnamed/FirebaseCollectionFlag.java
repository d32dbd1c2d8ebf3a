package unnamed;

public final class FirebaseCollectionFlag implements BooleanCheck {

    /**
     * Registered once when the class loads, with a default of true.
     */
    public static final BooleanFlag flag = new UriFlagFactory(GservicesUris.flagsUri())
            .booleanFlag("measurement.collection.firebase_global_collection_flag_enabled", true);

    @Override
    public final boolean test() {
        return (Boolean) flag.get();
    }
}
