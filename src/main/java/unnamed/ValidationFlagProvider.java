/*
 * Reports a boolean flag named measurement.validation.internal_limits_internal_event_params, read
 * through a Gservices flags URI and built with false as its second argument.
 */
package unnamed;

public final class ValidationFlagProvider implements ServiceHelper {

    public static final BooleanFlag VALIDATION_FLAG = new UriFlagFactory(GservicesUris.flagsUri()).booleanFlag("measurement.validation.internal_limits_internal_event_params", false);

    @Override // unnamed.ServiceHelper
    public final boolean isEnabled() {
        return ((Boolean) VALIDATION_FLAG.getValue()).booleanValue();
    }
}
