/*
 * Declares what the app needs from an analytics backend: event logging, user id and consent, app
 * and instance identifiers, the current screen name, session timeout, and reading or clearing user
 * properties and conditional user properties. Only signatures are given here, so every behaviour
 * comes from implementations.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsBridge {
    int getMaxUserProperties(String appId);
    
    void logEvent(String events, String param1, Bundle param2);
    void setUserId(String id);
    void setConsent(Bundle consent);
    
    long generateEventId();
    
    String getCurrentScreenName();
    String getAppInstanceId();
    String getAppId();
    String getGmpAppId();
    
    Map<String, Object> getUserProperties(
        String origin,
        String packageName,
        boolean includeInternalProperties);
    
    void setSessionTimeoutDuration(String timeoutDuration);
 
    void clearConditionalUserProperty(
        String origin,
        String name,
        Bundle propertyData
    );
    
    List<Bundle> getConditionalUserProperties(
        String origin,
        String name
    );
}
