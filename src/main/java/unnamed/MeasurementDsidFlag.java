package unnamed;

public final class MeasurementDsidFlag implements ConditionChecker {

    public static final BooleanFlag flag;

    static {
        // Both flags are registered when the class loads. check() reads only the boolean one,
        // which defaults to false.
        UriFlagFactory factory = new UriFlagFactory(GservicesUris.flagsUri());
        flag = factory.booleanFlag("measurement.upload_dsid_enabled", false);
        factory.longFlag("measurement.id.upload_dsid_enabled", 0L);
    }

    @Override
    public final boolean check() {
        return (Boolean)flag.get();
    }
}
