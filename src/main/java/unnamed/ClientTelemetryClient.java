/*
 * Client for sending telemetry. A static Api named ClientTelemetry.API is built once, and each
 * instance binds to it with default options and settings. sendTelemetry wraps the data in a call
 * that requires the client telemetry feature and passes it to doExecute.
 */
package unnamed;

import android.content.Context;

public final class ClientTelemetryClient extends ApiClient<TelemetryOptions> {
    public static final Api<TelemetryOptions> API;

    static {
        Api.ClientKey<TelemetryOptions> clientKey = new Api.ClientKey<>();
        API = new Api<>("ClientTelemetry.API", new SignInClientBuilder(), clientKey);
    }

    public ClientTelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, ApiClient.Settings.DEFAULT);
    }

    public final TaskHandle sendTelemetry(TelemetryData data) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.features = new DeviceFeature[]{ApiFeatures.CLIENT_TELEMETRY_API};
        builder.autoResolveMissingFeatures = false;
        
		// The data is captured by a GmsFlagsProvider, which becomes the code the call runs.
		builder.execute = (new GmsFlagsProvider(data));
        return doExecute(2, new EnumFeatureSet(builder, builder.features, builder.autoResolveMissingFeatures, builder.methodKey));
    }
}
