/*
 * Holds one logged event: two timestamps, an optional event code, a source extension as bytes or
 * as a string, a timezone offset and optional connection info. equals and hashCode cover the same
 * seven fields in the same order, and equals accepts any LogEventBase by reading its getters, so a
 * LogEvent can equal another implementation with matching values.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase
{

    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * The array is stored and returned as given, so changes made through either reference show up
     * in equals, hashCode and toString.
     */
    public final byte sourceExtension[];
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;

    @Override
    public final Integer getEventCode() {
        return eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public final ConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public final byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof LogEventBase))
            return false;
        LogEventBase other = (LogEventBase)obj;
        if(!(eventTimeMs == other.getEventTimeMs()))
            return false;
        Integer integer = eventCode;
        // Null-safe comparison: two null codes match, a null and a non-null never do.
        boolean flag = integer == null ? other.getEventCode() == null : integer.equals(other.getEventCode());
        if(!flag || !(eventUptimeMs == other.getEventUptimeMs()))
            return false;
        byte[] otherExtension;
        // Another LogEvent's array is read straight from its field, any other type through
        // getSourceExtension; Arrays.equals compares contents and treats two null arrays as equal.
        if(other instanceof LogEvent)
            otherExtension = ((LogEvent)other).sourceExtension;
        else
            otherExtension = other.getSourceExtension();
        if(!Arrays.equals(sourceExtension, otherExtension))
            return false;
        String s = sourceExtensionJsonProto3;
        boolean flag2 = s == null ? other.getSourceExtensionJsonProto3() == null : s.equals(other.getSourceExtensionJsonProto3());
        if(!flag2 || !(timezoneOffsetSeconds == other.getTimezoneOffsetSeconds()))
            return false;
        ConnectionInfo networkConnectionInfo1 = networkConnectionInfo;
        ConnectionInfo otherConnectionInfo = other.getNetworkConnectionInfo();
        return networkConnectionInfo1 == null ? otherConnectionInfo == null : networkConnectionInfo1.equals(otherConnectionInfo);
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final int hashCode()
    {
        long l = eventTimeMs;
        // Folds the 64-bit value into 32 bits by XOR of its halves, the same result as
        // Long.hashCode.
        int i = (int)(l ^ l >>> 32);
        Integer integer = eventCode;
        int i1;
        int i2;
        String s;
        int j1;
        long l1;
        int k1;
        long l2;
        // Null fields contribute 0 to the hash.
        if(integer == null)
            i1 = 0;
        else
            i1 = integer.hashCode();
        l1 = eventUptimeMs;
        i2 = (int)(l1 ^ l1 >>> 32);
        int arrayHash = Arrays.hashCode(sourceExtension);
        s = sourceExtensionJsonProto3;
        if(s == null)
            j1 = 0;
        else
            j1 = s.hashCode();
        l2 = timezoneOffsetSeconds;
        k1 = (int)(l2 ^ l2 >>> 32);
        ConnectionInfo connectionInfo = networkConnectionInfo;
        int i3;
        if(connectionInfo == null)
            i3 = 0;
        else
            i3 = connectionInfo.hashCode();
        // Each field's hash is XORed into the running value, which is multiplied by 1000003
        // between fields; the seed 0xf4243 is 1000003 too. Example: time hash t and a null code
        // give ((t ^ 1000003) * 1000003) ^ 0 before the uptime step.
        return (k1 ^ (j1 ^ ((i2 ^ (i1 ^ (i ^ 0xf4243) * 1000003) * 1000003) * 1000003 ^ arrayHash) * 1000003) * 1000003) * 1000003 ^ i3;
    }

    @Override
    public final String toString()
    {
        // Produces LogEvent{eventTimeMs=..., ...} with the byte array shown element by element
        // through Arrays.toString, which prints null for a null array.
        StringBuilder stringbuilder = StringBuilders.create("LogEvent{eventTimeMs=");
        stringbuilder.append(eventTimeMs);
        stringbuilder.append(", eventCode=");
        stringbuilder.append(eventCode);
        stringbuilder.append(", eventUptimeMs=");
        stringbuilder.append(eventUptimeMs);
        stringbuilder.append(", sourceExtension=");
        stringbuilder.append(Arrays.toString(sourceExtension));
        stringbuilder.append(", sourceExtensionJsonProto3=");
        stringbuilder.append(sourceExtensionJsonProto3);
        stringbuilder.append(", timezoneOffsetSeconds=");
        stringbuilder.append(timezoneOffsetSeconds);
        stringbuilder.append(", networkConnectionInfo=");
        stringbuilder.append(networkConnectionInfo);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

    public LogEvent(long l, Integer integer, long l1, byte abyte0[], String s, long l2,
             ConnectionInfo connectionInfo)
    {
        eventTimeMs = l;
        eventCode = integer;
        eventUptimeMs = l1;
        sourceExtension = abyte0;
        sourceExtensionJsonProto3 = s;
        timezoneOffsetSeconds = l2;
        networkConnectionInfo = connectionInfo;
    }

    /**
     * Boxed fields let each value stay null until it is set, telling unset apart from zero.
     */
    public static final class Builder extends LogEventBase.Builder
    {

        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public ConnectionInfo networkConnectionInfo;

    }

}
